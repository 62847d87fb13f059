package com.synevik.library;

/**
 * Dagger's internal Preconditions under its obfuscated name: c(value, message) = checkNotNull with
 * a message, used by generated factories whose @Provides method must not give null.
 */
public final class ee5 {

    private ee5() {
    }

    public static <T> T c(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
