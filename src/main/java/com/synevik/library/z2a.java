package com.synevik.library;

import java.util.AbstractList;

/**
 * Base of the protobuf lists: mutable until made immutable, after which every change throws.
 */
public abstract class z2a extends AbstractList implements u5a {

    private boolean isMutable = true;

    /** Makes the list immutable. */
    public final void zzb() {
        isMutable = false;
    }

    /** Whether the list can still change. */
    public final boolean zzc() {
        return isMutable;
    }

    /** Throws UnsupportedOperationException when the list has been made immutable. */
    protected final void a() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
