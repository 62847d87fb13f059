package com.synevik.library;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda under a readable name: the base of compiled Kotlin lambdas, built with their arity. */
public abstract class ArityLambda<R> extends Lambda<R> {
    public ArityLambda(int arity) {
        super(arity);
    }
}
