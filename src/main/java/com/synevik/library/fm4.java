package com.synevik.library;

import kotlin.jvm.internal.MutablePropertyReference1;

/**
 * kotlin.jvm.internal.MutablePropertyReference1 under its obfuscated name: a reference to a
 * mutable property read and written with one receiver argument.
 */
public abstract class fm4 extends MutablePropertyReference1 {

    public fm4(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
