package com.synevik.library;

/**
 * Wraps a string given by StringWrappingIterator.
 */
public final class StringWrapper {

    public final String value;

    public StringWrapper(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
