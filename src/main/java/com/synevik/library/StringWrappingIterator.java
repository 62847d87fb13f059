/*
 * Wraps an iterator of strings, passing hasNext straight through and wrapping each next element in
 * a new StringWrapper.
 */
package com.synevik.library;

import java.util.Iterator;

public final class StringWrappingIterator implements Iterator {
    public final Iterator iterator;

    public StringWrappingIterator(Iterator it) {
        this.iterator = it;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        // A non-String element throws ClassCastException, and each call makes a new wrapper.
        return new StringWrapper((String) this.iterator.next());
    }
}
