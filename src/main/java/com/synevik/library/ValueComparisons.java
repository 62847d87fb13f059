package com.synevik.library;

/**
 * Kotlin's compareValues(a, b) for the report pages: nulls first, otherwise a.compareTo(b).
 */
public final class ValueComparisons {
    private ValueComparisons() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return ((Comparable) a).compareTo(b);
    }
}
