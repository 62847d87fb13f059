package com.synevik.library;

import java.util.AbstractList;

/**
 * An immutable list backed by an array range; the subclass gives the array and its bounds.
 */
public abstract class j83<E> extends AbstractList<E> {

    /** Start of the range in the backing array. */
    public abstract int h();

    /** End of the range in the backing array. */
    public abstract int e();

    /** Copies the elements into dst from dstOff, and gives the offset after them. */
    public abstract int a(Object[] dst, int dstOff);

    /** The backing array. */
    public abstract Object[] b();
}
