package com.synevik.library;

import java.util.Arrays;
import java.util.TreeSet;

/** kotlin.collections.SetsKt under its obfuscated name: d = sortedSetOf. */
public final class lx6 {
    private lx6() {
    }

    @SafeVarargs
    public static <T extends Comparable<? super T>> TreeSet<T> d(T... elements) {
        return new TreeSet<>(Arrays.asList(elements));
    }
}
