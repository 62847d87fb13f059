/*
 * Both equals and hashCode throw a NullPointerException, via throw null.
 */
package com.synevik.library;

public final class NonComparableKey {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
