package com.synevik.library;

import kotlinx.coroutines.CompletedExceptionally;

/**
 * kotlinx-coroutines' CompletedExceptionally under the name its jobs use: the final state of a job
 * that failed with cause. The four-argument form is the one with default arguments (bit 1 of
 * mask: handled left out, so false).
 */
public class FailedResult extends CompletedExceptionally {
    public FailedResult(Throwable cause, boolean handled, int mask, Object marker) {
        super(cause, (mask & 2) != 0 ? false : handled);
    }
}
