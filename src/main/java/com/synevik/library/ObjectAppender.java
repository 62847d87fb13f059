/*
 * Collects objects into a growable array: contents holds the items, size counts used slots, and
 * forceCopy marks that contents must be copied before the next write. append and appendAll call
 * ensureCapacity before writing at index size.
 */
package com.synevik.library;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class ObjectAppender extends CollectionBuilder {
    public Object[] contents = new Object[4];
    public int size = 0;
    public boolean forceCopy;

    public ObjectAppender(int capacity) {
    }

    public final ObjectAppender append(Object value) {
        // Rejects null values.
        value.getClass();
        ensureCapacity(size + 1);
        // Writes, then increments, so size points to the next free slot.
        contents[size++] = value;
        return this;
    }

    public final CollectionBuilder appendAll(Iterable<?> iterable) {
        if (iterable instanceof Collection) {
            // Collections reserve room for all elements up front; a CopyableCollection then copies
            // itself in and returns the new size.
            ensureCapacity(size + ((Collection<?>) iterable).size());
            if (iterable instanceof CopyableCollection) {
                size = ((CopyableCollection) iterable).copyIntoArray(contents, size);
                return this;
            }
        }
        Iterator<?> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            add(iterator.next());
        }
        return this;
    }

    // Grows the array by about half again, or copies it first when it may be shared.
    public final void ensureCapacity(int minCapacity) {
        Object[] current = this.contents;
        int length = current.length;
        if (length < minCapacity) {
            // Example: length 4 and minCapacity 5 give 4 + 2 + 1 = 7; for minCapacity 20, 7 is too
            // small, so highestOneBit(19) = 16 doubles to 32.
            int newCapacity = (length + (length >> 1)) + 1;
            if (newCapacity < minCapacity) {
                int highestOneBit = Integer.highestOneBit(minCapacity - 1);
                newCapacity = highestOneBit + highestOneBit;
            }
            // Near the int limit the sum wraps negative and is clamped.
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            this.contents = Arrays.copyOf(current, newCapacity);
            // A fresh copy is no longer shared, so forceCopy is cleared.
            this.forceCopy = false;
        } else if (this.forceCopy) {
            this.contents = (Object[]) current.clone();
            this.forceCopy = false;
        }
    }

    // Always fails with a NullPointerException.
    @Override
    public CollectionBuilder add(Object value) {
        throw null;
    }
}
