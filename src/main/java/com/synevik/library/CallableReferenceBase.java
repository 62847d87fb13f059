package com.synevik.library;

import kotlin.jvm.internal.CallableReference;

/**
 * The no-receiver marker of Kotlin callable references.
 */
public final class CallableReferenceBase {

    public static final Object NO_RECEIVER = CallableReference.NO_RECEIVER;

    private CallableReferenceBase() {
    }
}
