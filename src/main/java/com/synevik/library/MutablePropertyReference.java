package com.synevik.library;

/**
 * Property reference whose get and set call the getter and setter, with the receiver passed in
 * each call.
 */
public class MutablePropertyReference extends fm4 {

    public MutablePropertyReference(vt3 property, String name, String signature) {
        // The property must be a ym0 for the cast to succeed; flags are 1 unless it is a tt3.
        super(r90.NO_RECEIVER, ((ym0) property).c(), name, signature, !(property instanceof tt3) ? 1 : 0);
    }

    public MutablePropertyReference(Class owner, String name, String signature, int flags) {
        super(r90.NO_RECEIVER, owner, name, signature, flags);
    }

    public MutablePropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public Object get(Object receiver) {
        return getGetter().call(receiver);
    }

    public void set(Object receiver, Object value) {
        getSetter().call(receiver, value);
    }
}
