/*
 * Implements ProtoFieldInfo with methods that each throw NullPointerException, through throw null,
 * whenever they are called.
 */
package com.synevik.library;

public final class ProtoFieldStub implements ProtoFieldInfo {
    @Override
    public final int getNumber() {
        throw null;
    }

    @Override
    public final ProtoSchema getType() {
        throw null;
    }

    @Override
    public final boolean isRequired() {
        throw null;
    }
}
