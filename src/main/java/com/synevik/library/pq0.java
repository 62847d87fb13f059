package com.synevik.library;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's CollectionsKt (a second part, beside {@link hq0}) under its obfuscated name: N = first,
 * handing on to kotlin.collections. Only BillingClientLifecycle's purchase path still calls it;
 * everything else calls CollectionsKt itself.
 */
public final class pq0 {

    private pq0() {
    }

    public static <T> T N(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
