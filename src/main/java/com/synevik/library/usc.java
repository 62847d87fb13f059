package com.synevik.library;

import java.util.AbstractList;

/**
 * An immutable list backed by an array; the subclass gives the array and its bounds.
 */
public abstract class usc extends AbstractList {

    /** Copies the elements into dst from offset, and gives the offset after them. */
    public abstract int a(Object[] dst, int offset);

    /** End of the range in the backing array. */
    public abstract int b();

    /** Start of the range in the backing array. */
    public abstract int e();

    /** The backing array. */
    public abstract Object[] j();
}
