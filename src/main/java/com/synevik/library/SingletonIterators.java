/*
 * Builds read-only iterators that yield one given value once and then report no more; remove
 * always throws.
 */
package com.synevik.library;

import java.util.NoSuchElementException;

/**
 * Iterators over a single element (Guava's Iterators.singletonIterator).
 */
public final class SingletonIterators {

    private SingletonIterators() {
    }

    public static <E> SetIterator<E> singletonIterator(final E value) {
        return new SetIterator<E>() {
            // Flipped by the first next. Before that, hasNext is true; after it, next throws. A
            // null value is yielded like any other.
            private boolean done;

            @Override
            public boolean hasNext() {
                return !this.done;
            }

            @Override
            public E next() {
                if (this.done) {
                    throw new NoSuchElementException();
                }
                this.done = true;
                return value;
            }
        };
    }
}
