package com.synevik.library;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's mapOf under the name the help SDK's modules call it by. */
public final class MapUtils {
    private MapUtils() {
    }

    /** A read-only map of the pairs, in their order; a later pair's key replaces an earlier one. */
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
