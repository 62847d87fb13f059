package com.synevik.library;

/**
 * Index checks of the list iterators.
 */
public final class PositionChecks {

    private PositionChecks() {
    }

    /** index may be 0..size (a position between elements). */
    public static int checkPositionIndex(int index, int size, String name) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(name + ": " + index + ", size: " + size);
        }
        return index;
    }
}
