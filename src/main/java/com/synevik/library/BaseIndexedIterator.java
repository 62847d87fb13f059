/*
 * Provides a list iterator whose cursor sits between elements. position is the index next reads,
 * and previous moves the cursor back before reading.
 */
package com.synevik.library;

import java.util.NoSuchElementException;

/**
 * A read-only list iterator over positions 0 to size; the subclass gives the element at a position.
 */
public abstract class BaseIndexedIterator extends ReadOnlyListIterator {

    public final int size;
    public int position;

    protected BaseIndexedIterator(int size, int position) {
        PositionChecks.checkPositionIndex(position, size, "index");
        this.size = size;
        this.position = position;
    }

    public abstract Object get(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads, then advances. With size 3 and position 2, this returns get(2), leaves position
        // at 3, and hasNext becomes false.
        return get(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Steps back first, so previous right after that next returns get(2) again.
        return get(--position);
    }

    @Override
    public final int previousIndex() {
        // -1 when the cursor is at the start.
        return position - 1;
    }
}
