package com.synevik.library;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.intrinsics.CancellableKt;

/**
 * kotlinx-coroutines' startCoroutineCancellable under the name CoroutineStart calls: starts the
 * block through its dispatcher, cancellably. The six-argument form is the one with default
 * arguments (bit 2 of mask: onCancellation left out).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CancellableStarter {
    private CancellableStarter() {
    }

    public static void startCancellable(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        CancellableKt.startCoroutineCancellable(block, receiver, completion, onCancellation);
    }
}
