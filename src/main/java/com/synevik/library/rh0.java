/*
 * Gives two members of the library continuation short final names that only forward, so their
 * behaviour is the library's own.
 */
package com.synevik.library;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines' CancellableContinuationImpl under its obfuscated name: u(job) =
 * getContinuationCancellationCause, I(cause) = parentCancelled.
 */
public class rh0<T> extends CancellableContinuationImpl<T> {

    public rh0(Continuation<? super T> delegate, int resumeMode) {
        super(delegate, resumeMode);
    }

    public final Throwable u(Job parent) {
        return getContinuationCancellationCause(parent);
    }

    public final void I(Throwable cause) {
        // The suffixed name is how Java reaches this module-internal member of kotlinx.coroutines.
        parentCancelled$kotlinx_coroutines_core(cause);
    }
}
