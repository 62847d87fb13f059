package com.synevik.library;

/**
 * Null checks of the component builders (the role of dagger.internal.Preconditions).
 */
public final class vd5 {
    private vd5() {
    }

    /** Returns the reference, which must not be null. */
    public static <T> T b(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** A builder's required input must have been set before build(). */
    public static <T> void a(T requirement, Class<T> type) {
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
