package com.synevik.library;

/**
 * Index checks.
 */
public final class gab {

    private gab() {
    }

    /** Checks that index names an element of a list of the given size. */
    public static int a(int index, int size, String desc) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }
}
