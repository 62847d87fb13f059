package com.synevik.library;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's CollectionsKt under its obfuscated name, handing on to kotlin.collections:
 * c = arrayListOf, g = emptyList, l = listOf.
 */
public final class hq0 {

    private hq0() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> c(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> List<T> g() {
        return CollectionsKt.emptyList();
    }

    @SafeVarargs
    public static <T> List<T> l(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
