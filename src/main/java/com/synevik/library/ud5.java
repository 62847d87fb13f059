package com.synevik.library;

/**
 * Checks that the injection glue runs in the expected state (the role of Hilt's Preconditions).
 */
public final class ud5 {
    private ud5() {
    }

    public static void c(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
