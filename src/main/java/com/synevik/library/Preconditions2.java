package com.synevik.library;

/**
 * Index checks of lists (Guava's Preconditions.checkPositionIndex/checkPositionIndexes): a position
 * may be from 0 to size, both included.
 */
public final class Preconditions2 {

    private Preconditions2() {
    }

    public static int checkPositionIndex(int index, int size, String desc) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be between 0 and size (" + size + ")");
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }
}
