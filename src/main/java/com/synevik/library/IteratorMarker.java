package com.synevik.library;

/**
 * The generated code's marker argument of AbstractHashIterator's constructor; always null.
 */
public final class IteratorMarker {

    private IteratorMarker() {
    }
}
