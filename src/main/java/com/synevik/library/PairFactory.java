package com.synevik.library;

import kotlin.Pair;

/** Kotlin's infix "to" under the name the help SDK's modules call it by. */
public final class PairFactory {
    private PairFactory() {
    }

    public static <A, B> Pair<A, B> to(A first, B second) {
        return new Pair<>(first, second);
    }
}
