package com.synevik.library;

import kotlin.jvm.functions.Function0;

/** kotlin.jvm.functions.Function0 under a readable name: a function of no argument, invoke(). */
public interface VoidCallback<R> extends Function0<R> {
}
