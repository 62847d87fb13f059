package com.synevik.library;

/**
 * Argument and index checks.
 */
public final class ae5 {

    private ae5() {
    }

    /** Checks an argument: throws IllegalArgumentException with the message when it is false. */
    public static void e(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /** Checks that index names an element of a list of the given size. */
    public static int l(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }
}
