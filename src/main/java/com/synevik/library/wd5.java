package com.synevik.library;

/**
 * Glide's Preconditions under its obfuscated name: d(value) = checkNotNull.
 */
public final class wd5 {

    private wd5() {
    }

    public static <T> T d(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }
}
