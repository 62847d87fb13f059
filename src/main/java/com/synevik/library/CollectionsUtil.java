package com.synevik.library;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection helpers (kotlin.collections.CollectionsKt) under the readable name some files
 * call them by; emptyList hands on to it.
 */
public final class CollectionsUtil {

    private CollectionsUtil() {
    }

    /** A new ArrayList of the items (Kotlin's arrayListOf). */
    @SafeVarargs
    public static <T> java.util.ArrayList<T> asArrayList(T... items) {
        return new java.util.ArrayList<>(java.util.Arrays.asList(items));
    }

    /** A fixed-size list over the array (Kotlin's asList). */
    public static <T> List<T> asList(T[] items) {
        return java.util.Arrays.asList(items);
    }

    /** A raw list, as the callers take it (a statement or a raw List variable). */
    public static List emptyList() {
        return CollectionsKt.emptyList();
    }
}
