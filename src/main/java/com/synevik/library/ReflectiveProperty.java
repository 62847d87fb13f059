/*
 * Property reference whose get returns the result of calling the getter supplied by the base
 * class.
 */
package com.synevik.library;

public class ReflectiveProperty extends PropertyReferenceBase {
    public ReflectiveProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object get() {
        return getGetter().call();
    }
}
