package com.synevik.library;

import kotlin.jvm.internal.PropertyReference;

/**
 * Kotlin property reference base; hands on to kotlin.jvm.internal.PropertyReference.
 */
public abstract class rj5 extends PropertyReference {

    public rj5() {
    }

    public rj5(Object receiver) {
        super(receiver);
    }

    public rj5(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
