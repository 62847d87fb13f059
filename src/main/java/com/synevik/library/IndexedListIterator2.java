/*
 * Walks an ImmutableList forwards and backwards by index, and the position is its only state. next
 * reads at the position and then moves it up; previous moves it down and then reads. So after
 * next, previous returns the same element again.
 */
package com.synevik.library;

import java.util.NoSuchElementException;

/**
 * A list iterator over an ImmutableList by index (Guava's AbstractIndexedListIterator), starting at
 * the given position.
 */
public final class IndexedListIterator2 extends UnmodifiableListIterator {
    private final ImmutableList list;
    private int position;

    public IndexedListIterator2(ImmutableList list, int start) {
        // start is checked against the list's size before any state is set, so a bad start fails
        // before the iterator exists.
        Preconditions2.checkPositionIndex(start, list.size(), "index");
        this.list = list;
        this.position = start;
    }

    @Override
    public boolean hasNext() {
        return this.position < this.list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.list.get(this.position++);
    }

    @Override
    public int nextIndex() {
        return this.position;
    }

    @Override
    public boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement: from position 2, previous reads index 1 and leaves position at 1.
        return this.list.get(--this.position);
    }

    @Override
    public int previousIndex() {
        // Example: after next has returned element 0, position is 1, so nextIndex is 1 and
        // previousIndex is 0; at the start previousIndex is -1.
        return this.position - 1;
    }
}
