package com.synevik.library;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.jvm.functions.Function2;

/**
 * Kotlin's startCoroutine under the name CoroutineStart calls (CoroutineStart.ATOMIC): starts the
 * block through its dispatcher, not cancellable before it runs.
 */
public final class AtomicStarter {
    private AtomicStarter() {
    }

    public static <R, T> void start(Function2<? super R, ? super Continuation<? super T>, ?> block, R receiver, Continuation<? super T> completion) {
        ContinuationKt.startCoroutine(block, receiver, completion);
    }
}
