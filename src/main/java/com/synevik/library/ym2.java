package com.synevik.library;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function1 under its obfuscated name. */
public interface ym2<P1, R> extends Function1<P1, R> {
}
