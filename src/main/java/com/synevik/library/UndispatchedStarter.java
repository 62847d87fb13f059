package com.synevik.library;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

/**
 * kotlinx-coroutines' startCoroutineUndispatched under the name CoroutineStart calls
 * (CoroutineStart.UNDISPATCHED): runs the block at once in the current thread up to its first
 * suspension.
 */
public final class UndispatchedStarter {
    private UndispatchedStarter() {
    }

    public static <R, T> void startUndispatched(Function2<? super R, ? super Continuation<? super T>, ?> block, R receiver, Continuation<? super T> completion) {
        UndispatchedKt.startCoroutineUndispatched(block, receiver, completion);
    }
}
