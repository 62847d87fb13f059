package com.synevik.library;

/**
 * Protobuf helpers: null checks and hash codes of primitive values.
 */
public final class v5a {

    private v5a() {
    }

    public static <T> T e(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** The hash code of a long, as Long.hashCode gives it. */
    public static int c(long value) {
        return (int) (value ^ (value >>> 32));
    }
}
