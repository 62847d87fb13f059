package com.synevik.library;

import java.util.Iterator;

/**
 * An iterator that cannot remove (Guava's UnmodifiableIterator), as immutable sets give.
 */
public abstract class SetIterator<E> implements Iterator<E> {

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
