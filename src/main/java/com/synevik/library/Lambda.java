package com.synevik.library;

/** kotlin.jvm.internal.Lambda under the name the help SDK's Koin modules and definitions use (as ArityLambda). */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
