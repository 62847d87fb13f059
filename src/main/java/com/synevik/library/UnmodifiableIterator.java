package com.synevik.library;

import java.util.Iterator;

/**
 * An iterator that cannot remove (Guava's UnmodifiableIterator).
 */
@SuppressWarnings("rawtypes")
public abstract class UnmodifiableIterator implements Iterator {

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
