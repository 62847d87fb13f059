package com.synevik.library;

/**
 * ASCII character checks.
 */
public final class qvb {

    private qvb() {
    }

    /** Whether the character is an ASCII upper-case letter. */
    public static boolean a(char c) {
        return c >= 'A' && c <= 'Z';
    }
}
