package com.synevik.library;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * kotlin.collections.MapsKt under its obfuscated name: e() = emptyMap(). Only BillingClientLifecycle's
 * purchase path still calls it; everything else calls MapsKt.emptyMap itself.
 */
public final class v94 {
    private v94() {
    }

    public static <K, V> Map<K, V> e() {
        return MapsKt.emptyMap();
    }
}
