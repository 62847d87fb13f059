/*
 * Two null guards that throw NullPointerException: checkNotNullValue's message names the
 * expression, checkNotNull's carries no message.
 */
package com.synevik.library;

/**
 * Null checks the decompiled Kotlin internals make ({@link IndexedMinHeap}).
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
