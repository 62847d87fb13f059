/*
 * A base for list iterators that walk their list but never change it. remove, set and add always
 * throw UnsupportedOperationException, and they are final so no subclass can allow them.
 * Subclasses supply only the moving and index methods.
 */
package com.synevik.library;

import java.util.ListIterator;

/**
 * A ListIterator that can't change its list.
 */
public abstract class ReadOnlyListIterator implements ListIterator {

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
