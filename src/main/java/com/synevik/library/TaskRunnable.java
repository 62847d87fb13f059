package com.synevik.library;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * ML Kit common's executor wrapper for a queued model task (its zzm, which javac can't name: its
 * constructor is synthetic): runs on the given executor; when that throws, the internal token is
 * cancelled if the caller's token was, else the completion source fails; the throw goes on.
 */
public final class TaskRunnable implements Executor {
    private final Executor executor;
    private final CancellationToken cancellationToken;
    private final CancellationTokenSource cancellationTokenSource;
    private final TaskCompletionSource completionSource;

    public TaskRunnable(Executor executor, CancellationToken cancellationToken,
                        CancellationTokenSource cancellationTokenSource, TaskCompletionSource completionSource) {
        this.executor = executor;
        this.cancellationToken = cancellationToken;
        this.cancellationTokenSource = cancellationTokenSource;
        this.completionSource = completionSource;
    }

    @Override
    public void execute(Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            if (cancellationToken.isCancellationRequested()) {
                cancellationTokenSource.cancel();
            } else {
                completionSource.setException(e);
            }
            throw e;
        }
    }
}
