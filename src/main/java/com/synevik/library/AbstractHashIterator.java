/*
 * Walks a CompactHashTable slot by slot and leaves to subclasses, through getElementAt, what each
 * slot yields. It fails fast when the table's modification count no longer equals the count
 * captured at construction. next records the slot it returned, so that remove can delete that
 * entry through the table and keep the iterator's expected count in step.
 */
package com.synevik.library;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AbstractHashIterator implements Iterator {
    public int expectedModCount;
    /**
     * A negative value means no element is pending removal. next sets it and remove resets it to
     * -1, so a second remove without an intervening next fails the state check.
     */
    public int indexToRemove = -1;
    public final CompactHashTable map;
    public int nextIndex;

    public AbstractHashIterator(CompactHashTable hash, IteratorMarker marker) {
        this.map = hash;
        this.expectedModCount = CompactHashTable.getModCount(this.map);
        this.nextIndex = this.map.firstIndex();
        this.indexToRemove = -1;
    }

    public final void checkForComodification() {
        if (CompactHashTable.getModCount(this.map) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public abstract Object getElementAt(int i);

    @Override
    public final boolean hasNext() {
        // Iteration ends once the table hands back a negative index from firstIndex or nextIndex.
        return this.nextIndex >= 0;
    }

    @Override
    public final Object next() {
        checkForComodification();
        if (hasNext()) {
            int i = this.nextIndex;
            this.indexToRemove = i;
            Object elementAt = getElementAt(i);
            this.nextIndex = this.map.nextIndex(this.nextIndex);
            return elementAt;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        checkForComodification();
        boolean z = true;
        if (this.indexToRemove < 0) {
            z = false;
        }
        Preconditions.checkState(z, "no calls to next() since the last call to remove()");
        // The expected count is advanced before the table's own remove runs, so the removal this
        // iterator makes itself does not trip its next comodification check.
        this.expectedModCount += 32;
        CompactHashTable hash = this.map;
        hash.remove(CompactHashTable.keyAt(hash, this.indexToRemove));
        this.nextIndex--;
        this.indexToRemove = -1;
    }
}
