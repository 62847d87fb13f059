package com.synevik.library;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Guava's RegularImmutableMap under its obfuscated name: g(size, entries, builder) = create, the
 * immutable map of the first size key/value pairs of entries (key at 2i, value at 2i+1). A key given
 * twice is recorded on the builder's error, which the builder then throws.
 */
public final class f8a {

    private f8a() {
    }

    public static n3d g(int size, Object[] entries, MapBuilder builder) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            Object key = entries[2 * i];
            Object value = entries[2 * i + 1];
            Object previous = map.put(key, value);
            if (previous != null) {
                if (builder != null) {
                    builder.error = new ErrorHolder(key, previous, value);
                    return null;
                }
                throw new ErrorHolder(key, previous, value).toException();
            }
        }
        return new n3d(map);
    }
}
