package com.synevik.library;

import java.util.Map;

/**
 * protobuf's SmallSortedMap under the measurement internals' obfuscated name, kept on its twin
 * {@link SmallSortedMap}: a = makeImmutable, b = getNumArrayEntries, c = getOverflowEntries,
 * f = put, h = getArrayEntryAt.
 */
@SuppressWarnings("rawtypes")
public class ejc extends SmallSortedMap {
    public ejc(int capacity) {
        super(capacity, null);
    }

    public void a() {
        makeImmutable();
    }

    public final int b() {
        return sortedEntryCount();
    }

    public final Iterable c() {
        return overflowEntries();
    }

    public final Object f(Comparable key, Object value) {
        return put(key, value);
    }

    public final Map.Entry h(int i) {
        return getEntry(i);
    }
}
