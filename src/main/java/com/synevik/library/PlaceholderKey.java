/*
 * Both equals and hashCode execute throw null, so any call to either ends in a
 * NullPointerException.
 */
package com.synevik.library;

public final class PlaceholderKey {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
