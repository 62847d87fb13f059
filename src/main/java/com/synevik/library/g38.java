package com.synevik.library;

/**
 * Unchecked cast used by the injected bases before they ask for their component (the role of
 * Hilt's UnsafeCasts.unsafeCast).
 */
public final class g38 {
    private g38() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T a(Object instance) {
        return (T) instance;
    }
}
