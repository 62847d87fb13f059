/*
 * Walks an IndexedList forward by position, reading size() on every check so the bound follows the
 * list's current length.
 */
package com.synevik.library;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ObjectListIterator implements Iterator {
    public final IndexedList list;
    public int index;

    public ObjectListIterator(IndexedList list) {
        this.list = list;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public final Object next() {
        if (this.index < this.list.size()) {
            int i = this.index;
            this.index = i + 1;
            return this.list.get(i);
        }
        throw new NoSuchElementException("Out of bounds index: " + this.index);
    }
}
