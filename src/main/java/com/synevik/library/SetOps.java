package com.synevik.library;

import java.util.LinkedHashSet;
import java.util.Set;

/** Kotlin's SetsKt.plus(set, element) for the report pages: a new set with the element added. */
public final class SetOps {
    private SetOps() {
    }

    public static <T> Set<T> plus(Set<? extends T> set, T element) {
        Set<T> result = new LinkedHashSet<>(set);
        result.add(element);
        return result;
    }
}
