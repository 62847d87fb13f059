package com.synevik.library;

import kotlin.jvm.internal.FunctionReference;

/**
 * Kotlin function reference base; hands on to kotlin.jvm.internal.FunctionReference.
 */
public class FunctionReferenceBase extends FunctionReference {

    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
