package com.synevik.library;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Kotlin's MapsKt under its short name: u(map) = toList, the map's entries as pairs (m65), in its order. */
public final class x94 {
    private x94() {
    }

    public static <K, V> List<m65<K, V>> u(Map<? extends K, ? extends V> map) {
        List<m65<K, V>> pairs = new ArrayList<>();
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            pairs.add(new m65<K, V>(entry.getKey(), entry.getValue()));
        }
        return pairs;
    }
}
