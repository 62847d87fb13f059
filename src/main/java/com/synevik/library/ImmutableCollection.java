package com.synevik.library;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * An immutable collection (Guava's ImmutableCollection): adding or removing throws; it copies
 * itself into an array (copyIntoArray) and iterates without remove (unmodifiableIterator).
 */
@SuppressWarnings("rawtypes")
public abstract class ImmutableCollection extends AbstractCollection {

    @Override
    public abstract Iterator iterator();

    public abstract UnmodifiableIterator unmodifiableIterator();

    /** Copies the elements into dst from offset on and returns the offset after the last. */
    public int copyIntoArray(Object[] dst, int offset) {
        for (Object e : this) {
            dst[offset++] = e;
        }
        return offset;
    }

    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
