/*
 * Holds one Iterator and one Iterable, built once when the class loads; both getters return those
 * same raw-typed instances on every call.
 */
package com.synevik.library;

import java.util.Iterator;

public final class EmptyIterators {

    public static final Iterator EMPTY_ITERATOR = new EmptyIteratorImpl();
    public static final Iterable EMPTY_ITERABLE = new EmptyIterableImpl();

    public static Iterable getEmptyIterable() {
        return EMPTY_ITERABLE;
    }

    public static Iterator getEmptyIterator() {
        return EMPTY_ITERATOR;
    }
}
