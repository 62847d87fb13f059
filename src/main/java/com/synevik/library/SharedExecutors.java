/*
 * Gives one process-wide cached thread pool, which reuses idle threads and starts new ones as
 * tasks need them.
 */
package com.synevik.library;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The shared background executor.
 */
public final class SharedExecutors {

    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private SharedExecutors() {
    }

    public static Executor get() {
        return EXECUTOR;
    }
}
