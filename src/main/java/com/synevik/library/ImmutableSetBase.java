package com.synevik.library;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * An immutable set (Guava's ImmutableSet): adding or removing throws; it can copy itself into an
 * array and be seen as a read-only list (asList). Subclasses that keep their elements in an array
 * give it through internalArray/internalArrayOffset/internalLength.
 */
public abstract class ImmutableSetBase<E> extends AbstractSet<E> {
    private transient ReadOnlyList<E> list;

    @Override
    public abstract Iterator<E> iterator();

    /** Copies the elements into dst from offset on and returns the offset after the last. */
    public int copyIntoArray(Object[] dst, int offset) {
        for (E e : this) {
            dst[offset++] = e;
        }
        return offset;
    }

    /** Whether this is a view of part of a larger structure (it is not, unless a subclass says so). */
    public boolean isPartial() {
        return false;
    }

    /** The same as isPartial, under the name other subclasses use. */
    public boolean isPartialView() {
        return isPartial();
    }

    public Object[] internalArray() {
        return null;
    }

    public int internalArrayOffset() {
        throw new UnsupportedOperationException();
    }

    public int internalLength() {
        throw new UnsupportedOperationException();
    }

    /** Whether hashCode is cheap (kept rather than computed). */
    public boolean isHashCodeFast() {
        return false;
    }

    /** The elements as a read-only list, in iteration order. */
    public ReadOnlyList<E> asImmutableList() {
        Object[] elements = new Object[size()];
        copyIntoArray(elements, 0);
        return ReadOnlyList.fromArray(elements, elements.length);
    }

    public final ReadOnlyList<E> asList() {
        ReadOnlyList<E> result = this.list;
        if (result == null) {
            result = asImmutableList();
            this.list = result;
        }
        return result;
    }

    @Override
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
