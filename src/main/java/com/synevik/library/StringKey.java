package com.synevik.library;

/**
 * A key given as text (MixedIterator turns int and string keys into these).
 */
public final class StringKey {

    public final String value;

    public StringKey(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StringKey && value.equals(((StringKey) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
