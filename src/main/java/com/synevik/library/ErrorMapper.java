package com.synevik.library;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function1 under a readable name: a one-argument function, invoke(value). */
public interface ErrorMapper<P1, R> extends Function1<P1, R> {
}
