package com.synevik.library;

/**
 * Checks of collection entries (Guava's CollectPreconditions): a map entry may have neither a null
 * key nor a null value.
 */
public final class Preconditions3 {

    private Preconditions3() {
    }

    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
