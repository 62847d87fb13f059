package com.synevik.library;

import kotlin.jvm.internal.CallableReference;

/**
 * kotlin.jvm.internal.CallableReference under its obfuscated name: NO_RECEIVER marks a reference
 * that is not bound to a receiver.
 */
public final class r90 {
    public static final Object NO_RECEIVER = CallableReference.NO_RECEIVER;

    private r90() {
    }
}
