/*
 * Holds typed cache options in a map and serves as a cache key. equals and hashCode come from the
 * map, and updateDigest passes each option and its value into a MessageDigest through the option's
 * own update method.
 */
package com.synevik.library;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    public final SimpleMap<CacheOption<?>, Object> values = new HashCachingMap<>();

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            updateEntry(values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }

    public <T> Options set(CacheOption<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    public static <T> void updateEntry(CacheOption<T> option, Object value, MessageDigest messageDigest) {
        // Unchecked cast; because set ties each value's type to its option, entries added through
        // set or putAll match their option's type.
        option.update((T) value, messageDigest);
    }

    public <T> T getValue(CacheOption<T> option) {
        // Absent keys fall back to the option's default; a key stored with null returns null,
        // because the key is tested with containsKey and the value is not checked.
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }

    public void putAll(Options other) {
        values.putAll(other.values);
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
