package com.synevik.library;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's CollectionsKt under its obfuscated name, handing on to kotlin.collections:
 * l = listOf. Only BillingClientLifecycle's purchase path still calls it; everything else calls
 * CollectionsKt itself.
 */
public final class hq0 {

    private hq0() {
    }

    @SafeVarargs
    public static <T> List<T> l(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
