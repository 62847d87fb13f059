package com.synevik.library;

/**
 * Checks of object arrays (Guava's ObjectArrays): checkElementsNotNull fails on a null among the
 * first length elements.
 */
public final class ObjectArrays {

    private ObjectArrays() {
    }

    public static Object[] checkElementsNotNull(Object[] array, int length) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
