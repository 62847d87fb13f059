package com.synevik.library;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda for the report pages' function objects: the base of a lambda of the given arity. */
public abstract class FunctionBase<R> extends Lambda<R> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
