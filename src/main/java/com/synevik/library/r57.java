package com.synevik.library;

import java.util.Comparator;

/**
 * One sort option of a report list (q57): the string resource of its tab label and the order it
 * sorts the rows in.
 */
public final class r57 {
    private final int label;
    private final Comparator<Object> comparator;

    public r57(int label, Comparator<Object> comparator) {
        this.label = label;
        this.comparator = comparator;
    }

    /** The order of the rows. */
    public Comparator<Object> a() {
        return comparator;
    }

    /** The tab label (a string resource). */
    public int b() {
        return label;
    }
}
