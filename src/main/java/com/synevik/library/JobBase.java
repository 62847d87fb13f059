package com.synevik.library;

import kotlinx.coroutines.JobSupport;

/**
 * kotlinx-coroutines' JobSupport under the name its jobs use: the job state machine. makeCompleting
 * completes the job with a value or a FailedResult; isCancelable says whether cancelling completes
 * the job at once (JobSupport's onCancelComplete).
 */
public abstract class JobBase extends JobSupport {
    public JobBase(boolean active) {
        super(active);
    }

    public boolean isCancelable() {
        return false;
    }

    @Override
    public boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return isCancelable();
    }

    public final boolean makeCompleting(Object proposedUpdate) {
        return makeCompleting$kotlinx_coroutines_core(proposedUpdate);
    }
}
