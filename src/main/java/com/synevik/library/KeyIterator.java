/*
 * Turns an iterator over map entries into one over their keys, passing every call straight to the
 * wrapped entry iterator, so both share one position.
 */
package com.synevik.library;

import java.util.Iterator;
import java.util.Map;

/**
 * Walks the keys of map entries; removing removes the entry.
 */
public final class KeyIterator implements Iterator {

    private final Iterator<? extends Map.Entry> entries;

    public KeyIterator(Iterator<? extends Map.Entry> entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next().getKey();
    }

    @Override
    public void remove() {
        // Removes the current entry, key and value together, from whatever the entries came from,
        // under the wrapped iterator's own remove rules.
        entries.remove();
    }
}
