package com.synevik.library;

import kotlin.jvm.functions.Function0;

/**
 * kotlin.jvm.functions.Function0 under its obfuscated name: a producer whose single method c()
 * returns the value (view-model store, creation extras and factory producers of the report
 * fragments). invoke() hands on to c(), so a wm2 serves wherever a Function0 is wanted.
 */
public interface wm2<R> extends Function0<R> {
    R c();

    @Override
    default R invoke() {
        return c();
    }
}
