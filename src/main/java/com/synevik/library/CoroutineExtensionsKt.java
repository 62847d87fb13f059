package com.synevik.library;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

/**
 * Static entry points that only forward to JobExtensions and FutureExtensions. The $default
 * variants pass mask and handler through unchanged.
 */
public final class CoroutineExtensionsKt {

    public static DeferredTask toDeferred$default(TaskJob job, int mask, Object handler) {
        return JobExtensions.toDeferred$default(job, mask, handler);
    }

    public static void cancelJob$default(TaskContext context, CancellationException cause, int mask, Object handler) {
        JobExtensions.cancelJob$default(context, cause, mask, handler);
    }

    public static final void cancelFuture(CancellableTask<?> task, Future<?> future) {
        FutureExtensions.cancelFuture(task, future);
    }

    public static final DeferredTask toDeferred(TaskJob job) {
        return JobExtensions.toDeferred(job);
    }

    public static final void cancelJob(TaskContext context, CancellationException cause) {
        JobExtensions.cancelJob(context, cause);
    }

    public static final void cancelAll(TaskContext context) {
        JobExtensions.cancelAll(context);
    }

    public static final void cancelDeferred(TaskJob job) {
        JobExtensions.cancelDeferred(job);
    }
}
