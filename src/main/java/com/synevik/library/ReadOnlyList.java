package com.synevik.library;

import java.util.AbstractList;

/**
 * An immutable list.
 */
public abstract class ReadOnlyList<E> extends AbstractList<E> {

    /** Walks the list by index; it cannot remove. */
    @Override
    public ReadOnlyIterator<E> iterator() {
        return new ReadOnlyIterator<E>() {
            private int index;

            @Override
            public boolean hasNext() {
                return this.index < size();
            }

            @Override
            public E next() {
                if (this.index >= size()) {
                    throw new java.util.NoSuchElementException();
                }
                return get(this.index++);
            }
        };
    }

    /** A list of the first size elements of the array; the array is not copied, so it must not change. */
    public static <E> ReadOnlyList<E> fromArray(final Object[] elements, final int size) {
        return new ReadOnlyList<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public E get(int index) {
                if (index < 0 || index >= size) {
                    throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
                }
                return (E) elements[index];
            }

            @Override
            public int size() {
                return size;
            }
        };
    }
}
