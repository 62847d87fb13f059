package com.synevik.library;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines' JobCancellingNode under its obfuscated name: a completion handler that a job
 * calls with the cause when it is being cancelled; D(cause) = invoke, E() = the job it is put on.
 */
public abstract class ro3 implements Function1 {
    public Job job;

    public abstract void D(Throwable cause);

    public final Job E() {
        return this.job;
    }

    /** Puts the handler on the job and returns this. */
    public final ro3 attachTo(Job job) {
        this.job = job;
        job.invokeOnCompletion(this);
        return this;
    }
}
