package com.synevik.library;

import java.util.Map;

/**
 * An entry kept in the sorted list of a {@link SmallSortedMap}: its key is fixed, and its value
 * can be set while the map is mutable. Entries compare by key.
 */
public final class SmallSortedEntry implements Map.Entry, Comparable<SmallSortedEntry> {
    private final SmallSortedMap map;
    private final Comparable key;
    private Object value;

    public SmallSortedEntry(SmallSortedMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    public Comparable getComparableKey() {
        return key;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        SmallSortedMap.accessCheckMutable(map);
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compareTo(SmallSortedEntry other) {
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) o;
        return equals(key, other.getKey()) && equals(value, other.getValue());
    }

    @Override
    public int hashCode() {
        // The same hash a java.util map entry has, so mixed entry sets compare equal.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }

    private static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
