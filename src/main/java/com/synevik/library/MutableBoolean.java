/*
 * Holder for one boolean flag that callers can change in place.
 */
package com.synevik.library;

public final class MutableBoolean {
    public boolean enabled;

    public MutableBoolean(boolean z) {
        enabled = z;
    }
}
