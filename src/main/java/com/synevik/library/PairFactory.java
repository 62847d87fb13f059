package com.synevik.library;

import kotlin.Pair;

/** Kotlin's infix "to" under the name the help SDK's modules call it by. */
public final class PairFactory {
    private PairFactory() {
    }

    public static <A, B> Pair<A, B> to(A first, B second) {
        return new Pair<>(first, second);
    }

    /** The same pair, under the name the debug panel uses. */
    public static <A, B> Pair<A, B> create(A first, B second) {
        return to(first, second);
    }

    /** The same pair, under the other name some callers use. */
    public static <A, B> Pair<A, B> of(A first, B second) {
        return to(first, second);
    }
}
