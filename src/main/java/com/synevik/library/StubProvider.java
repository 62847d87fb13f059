/*
 * Implements DataProvider with methods that each throw a NullPointerException instead of returning
 * a value.
 */
package com.synevik.library;

public final class StubProvider implements DataProvider {
    @Override
    public final int getSize() {
        throw null;
    }

    @Override
    public final DataKey getKey() {
        throw null;
    }

    @Override
    public final boolean isReady() {
        throw null;
    }
}
