package com.synevik.library;

/**
 * A read-only array of values that IteratorsKt walks.
 */
public interface g67<T> {

    /** The number of values. */
    int t();

    /** The value at the index. */
    T u(int index);
}
