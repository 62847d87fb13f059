/*
 * Runs commands on an executor chosen at construction. With no executor a main-looper Handler is
 * used, and the shared executor is used when that handler is turned off by the static flag.
 */
package com.synevik.library;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor {
    /**
     * Read only in the constructor, so changing it affects later instances, not existing ones.
     */
    public static boolean skipMainHandler;

    public final Executor executor;
    public final Handler handler;

    public MainThreadExecutor(Executor executor) {
        this.executor = executor;
        if (executor == null && !skipMainHandler) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            handler = null;
        }
    }

    public void execute(Runnable command) {
        // A null command is rejected here, before any dispatch.
        Checks.checkNotNull(command);
        if (handler == null) {
            if (executor != null) {
                executor.execute(command);
            } else {
                // Neither an executor nor a main-thread handler: fall back to the shared executor.
                SharedExecutors.get().execute(command);
            }
        } else {
            handler.post(command);
        }
    }
}
