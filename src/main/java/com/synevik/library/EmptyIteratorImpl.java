/*
 * An Iterator that is exhausted from the start: hasNext() is always false and next() always
 * throws.
 */
package com.synevik.library;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over nothing.
 */
public final class EmptyIteratorImpl implements Iterator {

    /**
     * remove() is not overridden, so it keeps Iterator's default, which throws
     * UnsupportedOperationException.
     */
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
