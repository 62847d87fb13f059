package com.synevik.library;

/** Kotlin's compareValues for the report pages' amounts: a.compareTo(b), nulls first. */
public final class NumberComparator {
    private NumberComparator() {
    }

    public static int compare(Double a, Double b) {
        return ValueComparisons.compareValues(a, b);
    }
}
