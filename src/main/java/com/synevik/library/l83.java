package com.synevik.library;

import java.util.Collections;
import java.util.Map;

/**
 * Unmodifiable maps of the component (the role of ImmutableMap.of).
 */
public final class l83 {
    private l83() {
    }

    /** The map of one entry. */
    public static <K, V> Map<K, V> k(K key, V value) {
        return Collections.singletonMap(key, value);
    }
}
