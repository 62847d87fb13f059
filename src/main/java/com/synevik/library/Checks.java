/*
 * Static guard methods that return the checked value, so a call can wrap an argument inline; on
 * failure they throw NullPointerException, IllegalArgumentException or IllegalStateException.
 * Several methods are alternate names that forward to a single implementation, so their behaviour
 * always matches it.
 */
package com.synevik.library;

/**
 * Argument, state and null checks used across the library code.
 */
public final class Checks {

    /**
     * Private so the class, which holds only static methods, is never instantiated.
     */
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null errorMessage into the text "null" rather than failing
            // while building the exception.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /** Gives the text back; throws IllegalArgumentException when it is null or empty. */
    public static String checkNotEmpty(String text) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }

    public static String notEmpty(String text) {
        return checkNotEmpty(text);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Kotlin's parameter check: a null argument for a non-null parameter throws. */
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkParam(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, and null never equals a non-null value; otherwise the first
        // argument's equals decides, so areEqual("a", "a") is true.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }
}
