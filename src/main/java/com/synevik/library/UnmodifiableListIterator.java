package com.synevik.library;

import java.util.ListIterator;

/**
 * A list iterator that cannot change its list (Guava's UnmodifiableListIterator).
 */
@SuppressWarnings("rawtypes")
public abstract class UnmodifiableListIterator extends UnmodifiableIterator implements ListIterator {

    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
