/*
 * Thin static wrappers that forward each call to kotlinx.coroutines' JobKt. They create a
 * CompletableJob under an optional parent, cancel the job of a coroutine context, cancel the
 * children of a context or job, and tie a Future's cancellation to a continuation; no state is
 * kept.
 */
package com.synevik.library;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

/**
 * Static entry points that only forward to kotlinx.coroutines' JobKt. The $default variants
 * apply the default argument (bit 0 of mask: none given) themselves.
 */
public final class CoroutineExtensionsKt {

    public static CompletableJob toDeferred$default(Job job, int mask, Object handler) {
        // When bit 0 of mask is set, the caller left out the parent, so null is passed and the new
        // job has no parent; handler is never read.
        return JobKt.Job((mask & 1) != 0 ? null : job);
    }

    public static void cancelJob$default(CoroutineContext context, CancellationException cause, int mask, Object handler) {
        JobKt.cancel(context, (mask & 1) != 0 ? null : cause);
    }

    public static final void cancelFuture(CancellableContinuation<?> task, Future<?> future) {
        JobKt.cancelFutureOnCancellation(task, future);
    }

    public static final CompletableJob toDeferred(Job job) {
        return JobKt.Job(job);
    }

    public static final void cancelJob(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }

    public static final void cancelAll(CoroutineContext context) {
        JobKt.cancelChildren(context, (CancellationException) null);
    }

    public static final void cancelDeferred(Job job) {
        JobKt.cancelChildren(job, (CancellationException) null);
    }
}
