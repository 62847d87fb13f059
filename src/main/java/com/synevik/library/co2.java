package com.synevik.library;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * kotlin.jvm.internal.FunctionReferenceImpl under its obfuscated name: a reference to a function
 * (its arity, owner, name and JVM signature), as compiled Kotlin makes for ::name.
 */
public abstract class co2 extends FunctionReferenceImpl {

    public co2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
