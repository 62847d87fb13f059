package com.synevik.library;

/**
 * Forwards each constructor to rj5 and adds nothing else.
 */
public abstract class AbstractTypedValue extends rj5 {
    public AbstractTypedValue() {
    }

    public AbstractTypedValue(Object obj) {
        super(obj);
    }

    public AbstractTypedValue(Object obj, Class cls, String name, String signature, int flags) {
        super(obj, cls, name, signature, flags);
    }
}
