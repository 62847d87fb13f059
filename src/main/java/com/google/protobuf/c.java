package com.google.protobuf;

import java.util.AbstractList;

/**
 * protobuf's AbstractProtobufList under its obfuscated name: a list of a message's repeated field
 * that can be made immutable. G() = makeImmutable, R1() = isModifiable, a() = ensureIsMutable
 * (throws once immutable), q(capacity) = mutableCopyWithCapacity.
 */
public abstract class c<E> extends AbstractList<E> {
    private boolean isMutable = true;

    public final void G() {
        this.isMutable = false;
    }

    public final boolean R1() {
        return this.isMutable;
    }

    public final void a() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract c<E> q(int capacity);
}
