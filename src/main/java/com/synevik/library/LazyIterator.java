package com.synevik.library;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator whose elements are computed one at a time (Guava's AbstractIterator): computeNext
 * gives the next element, or calls endOfData (and returns anything) when there are no more.
 */
public abstract class LazyIterator implements Iterator<Object> {
    private static final int READY = 0;
    private static final int NOT_READY = 1;
    private static final int DONE = 2;
    private static final int FAILED = 3;

    private int state = NOT_READY;
    private Object next;

    public abstract Object computeNext();

    public final Object endOfData() {
        this.state = DONE;
        return null;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == FAILED) {
            throw new IllegalStateException();
        }
        if (this.state == DONE) {
            return false;
        }
        if (this.state == READY) {
            return true;
        }
        this.state = FAILED;
        this.next = computeNext();
        if (this.state != DONE) {
            this.state = READY;
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = NOT_READY;
        Object result = this.next;
        this.next = null;
        return result;
    }
}
