/*
 * Schedules tasks on two targets. execute and getSerialExecutor send work to an OrderedExecutor
 * built around the executor given to the constructor. getMainExecutor returns an executor that
 * posts each runnable to the main thread's Handler.
 */
package com.synevik.library;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadDispatcher implements TaskScheduler {
    /**
     * The Handler is bound to the main looper when the object is built. Posted runnables therefore
     * run on the main thread, whichever thread created this object.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Executor mainExecutor =
        new Executor() {
            @Override
            public void execute(Runnable runnable) {
                postToMain(runnable);
            }
        };

    public final OrderedExecutor serialExecutor;

    public MainThreadDispatcher(Executor executor) {
        this.serialExecutor = new OrderedExecutor(executor);
    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public void execute(Runnable runnable) {
        serialExecutor.execute(runnable);
    }

    @Override
    public OrderedExecutor getSerialExecutor() {
        return serialExecutor;
    }

    public void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
