package com.synevik.library;

/** kotlin.jvm.functions.Function2 under the name the help SDK's definitions use: invoke(first, second). */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
