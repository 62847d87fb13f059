package com.synevik.library;

import kotlin.jvm.functions.Function2;

/** kotlin.jvm.functions.Function2 under its obfuscated name. */
public interface mn2<P1, P2, R> extends Function2<P1, P2, R> {
}
