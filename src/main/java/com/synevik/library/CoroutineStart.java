/*
 * Enumerates ways a coroutine block can be started and maps each one to a starter call in
 * start(block, receiver, completion). DEFAULT, ATOMIC and UNDISPATCHED each hand the block, its
 * receiver and its completion to a different starter. LAZY starts nothing here, and isLazy reports
 * only that case.
 */
package com.synevik.library;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;

public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    public final boolean isLazy() {
        return this == LAZY;
    }

    public final <R, T> void start(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
        switch (this) {
            case DEFAULT: {
                CancellableStarter.startCancellable(block, receiver, completion, null, 4, null);
                break;
            }
            case ATOMIC: {
                AtomicStarter.start(block, receiver, completion);
                break;
            }
            case UNDISPATCHED: {
                UndispatchedStarter.startUndispatched(block, receiver, completion);
                break;
            }
            case LAZY: {
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
