package com.synevik.library;

import java.util.Collections;

/**
 * The iterable over nothing that a {@link SmallSortedMap} with no overflow hands out.
 */
public final class EmptyIterable {
    private static final Iterable<Object> INSTANCE = Collections.emptyList();

    private EmptyIterable() {
    }

    public static Iterable<Object> instance() {
        return INSTANCE;
    }
}
