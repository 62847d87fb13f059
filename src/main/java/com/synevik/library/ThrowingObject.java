package com.synevik.library;

/**
 * Equality and hashing are not supported for this type.
 */
public final class ThrowingObject {
    @Override
    public final boolean equals(Object obj) {
        // throw null raises NullPointerException, so every equals or hashCode call fails.
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
