package com.synevik.library;

/**
 * RxJava 2's Exceptions under its obfuscated name: b = throwIfFatal.
 */
public final class p02 {
    private p02() {
    }

    public static void b(Throwable t) {
        FatalErrors.throwIfFatal(t);
    }
}
