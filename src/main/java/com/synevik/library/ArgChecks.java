/*
 * Returns a reference unchanged, after throwing NullPointerException without a message when it is
 * null.
 */
package com.synevik.library;

/**
 * Argument checks.
 */
public final class ArgChecks {

    private ArgChecks() {
    }

    public static <T> T notNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
