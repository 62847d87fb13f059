package com.synevik.library;

import io.reactivex.exceptions.Exceptions;

/**
 * RxJava 2's Exceptions helper under the name its operators use: throwIfFatal rethrows the errors
 * no operator may swallow (VirtualMachineError, ThreadDeath, LinkageError).
 */
public final class FatalErrors {
    private FatalErrors() {
    }

    public static void throwIfFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
