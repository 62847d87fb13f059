/*
 * An Iterable with no elements; each iterator() call returns whatever
 * EmptyIterators.getEmptyIterator() supplies.
 */
package com.synevik.library;

import java.util.Iterator;

/**
 * An iterable over nothing.
 */
public final class EmptyIterableImpl implements Iterable {

    @Override
    public Iterator iterator() {
        return EmptyIterators.getEmptyIterator();
    }
}
