package com.synevik.library;

import java.util.Collection;

/** kotlin.collections.CollectionsKt (Iterables) under its obfuscated name: q = collectionSizeOrDefault. */
public final class iq0 {
    private iq0() {
    }

    public static <T> int q(Iterable<? extends T> iterable, int fallback) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : fallback;
    }
}
