package com.synevik.library;

/**
 * Forwards each constructor to kotlin.jvm.internal.PropertyReference and adds nothing else.
 */
public abstract class AbstractTypedValue extends kotlin.jvm.internal.PropertyReference {
    public AbstractTypedValue() {
    }

    public AbstractTypedValue(Object obj) {
        super(obj);
    }

    public AbstractTypedValue(Object obj, Class cls, String name, String signature, int flags) {
        super(obj, cls, name, signature, flags);
    }
}
