/*
 * Iterates two sources in turn. It drains the first, which must yield Integer values turned into
 * decimal strings, then the second, which must yield String values, and wraps each value in a
 * StringKey.
 */
package com.synevik.library;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MixedIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    @Override
    public final boolean hasNext() {
        return first.hasNext() || second.hasNext();
    }

    @Override
    public final Object next() {
        // The first source has priority; a wrong element type raises a ClassCastException at the
        // cast.
        if (first.hasNext()) {
            return new StringKey(((Integer) first.next()).toString());
        } else if (second.hasNext()) {
            return new StringKey((String) second.next());
        } else {
            throw new NoSuchElementException();
        }
    }

    public MixedIterator(KeySource source, Iterator first, Iterator second) {
        this.first = first;
        this.second = second;
    }
}
