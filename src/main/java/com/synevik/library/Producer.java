package com.synevik.library;

import kotlin.jvm.functions.Function0;

/** kotlin.jvm.functions.Function0 under a readable name: a producer whose invoke() returns the value. */
public interface Producer<R> extends Function0<R> {

    /** The value, as invoke() gives it. */
    default R get() {
        return invoke();
    }
}
