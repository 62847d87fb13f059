package com.synevik.library;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda under its obfuscated name: the base of compiled Kotlin lambdas. */
public abstract class hw3<R> extends Lambda<R> {
    public hw3(int arity) {
        super(arity);
    }
}
