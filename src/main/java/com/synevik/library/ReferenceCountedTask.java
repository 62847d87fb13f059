/*
 * Shares a costly resource among users by reference count: acquire adds a user, runTask queues
 * work on taskQueue, and releaseAsync queues a decrement. The first run that finds initialized
 * false prepares the resources, and the decrement that reaches zero releases them and resets
 * initialized, so a later run prepares again. Subclasses supply the prepare and release steps. The
 * caller's token is checked before queueing, before and after preparing, after the call and on
 * failure, so a cancelled run ends cancelled rather than with a result or error.
 */
package com.synevik.library;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.TaskQueue;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ReferenceCountedTask {
    public final AtomicInteger refCount = new AtomicInteger(0);
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final TaskQueue taskQueue = new TaskQueue();

    public abstract void prepareResources() throws MlKitException;

    public abstract void releaseResources();

    public void acquire() {
        this.refCount.incrementAndGet();
    }

    // Prepares the resources on first use, then runs the callable unless cancellation was requested.
    public <T> Task<T> runTask(Executor executor, final Callable<T> callable, final CancellationToken cancellationToken) {
        // Callers must call acquire before running work.
        Checks.checkState(this.refCount.get() > 0);
        if (cancellationToken.isCancellationRequested()) {
            return Tasks.forCanceled();
        }
        final CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
        // The returned task is built on the token of a fresh source, which the queued work cancels
        // whenever it finds the caller's token cancelled.
        final CompletionSource<T> completionSource = new CompletionSource<>(cancellationTokenSource.getToken());
        this.taskQueue.submit(new TaskRunnable(executor, cancellationToken, cancellationTokenSource, completionSource), () -> {
            if (cancellationToken.isCancellationRequested()) {
                cancellationTokenSource.cancel();
                return;
            }
            try {
                T call;
                try {
                    if (!ReferenceCountedTask.this.initialized.get()) {
                        ReferenceCountedTask.this.prepareResources();
                        // Set only after prepareResources returns, so a failed prepare is tried
                        // again on the next run.
                        ReferenceCountedTask.this.initialized.set(true);
                    }
                    if (cancellationToken.isCancellationRequested()) {
                        cancellationTokenSource.cancel();
                        return;
                    }
                    call = callable.call();
                } catch (RuntimeException e) {
                    // Runtime failures from preparing or from the callable become an
                    // MlKitException with code 13; checked exceptions reach the outer catch
                    // unchanged.
                    throw new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e);
                }
                if (cancellationToken.isCancellationRequested()) {
                    cancellationTokenSource.cancel();
                    return;
                }
                completionSource.setResult(call);
            } catch (Exception e2) {
                if (cancellationToken.isCancellationRequested()) {
                    cancellationTokenSource.cancel();
                } else {
                    completionSource.setException(e2);
                }
            }
        });
        return completionSource.getTask();
    }

    // Drops one reference; the resources are released once no reference is left.
    public void releaseAsync(Executor executor) {
        Checks.checkState(this.refCount.get() > 0);
        final CompletionSource completionSource = new CompletionSource();
        this.taskQueue.submit(executor, () -> {
            // Example: after two acquire calls the first release leaves 1 and keeps the resources;
            // the second reaches 0 and releases them.
            int decrementAndGet = refCount.decrementAndGet();
            Checks.checkState(decrementAndGet >= 0);
            if (decrementAndGet == 0) {
                releaseResources();
                initialized.set(false);
            }
            ExecutionTracker.notifyReleased();
            completionSource.setResult(null);
        });
        completionSource.getTask();
    }
}
