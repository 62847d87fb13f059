package com.synevik.library;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Guava's ImmutableMap under its obfuscated name: a map that cannot change, iterated in the order
 * its entries were put (built by MapBuilder).
 */
public final class n3d extends AbstractMap<Object, Object> {
    private final Map<Object, Object> entries;

    n3d(Map<Object, Object> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return this.entries.entrySet();
    }

    @Override
    public Object get(Object key) {
        return this.entries.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return this.entries.containsKey(key);
    }

    @Override
    public int size() {
        return this.entries.size();
    }
}
