/*
 * Runs tasks one at a time, in submission order, on the wrapped executor. Each command is wrapped
 * so that, when it returns or throws, the next queued wrapper goes to the delegate.
 */
package com.synevik.library;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs its tasks one after another, in the order given, on the executor it wraps.
 */
public class OrderedExecutor implements Executor {

    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public OrderedExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(final Runnable command) {
        tasks.add(() -> {
            try {
                command.run();
            } finally {
                // This is in a finally block so that a command that throws still starts the next
                // task instead of stalling the queue.
                scheduleNext();
            }
        });
        // active stays non-null while a task runs, so this starts the chain only when the executor
        // is idle.
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }

    /**
     * The running task was already polled out of the queue, so it is not counted here.
     */
    public synchronized boolean hasPendingTasks() {
        return !tasks.isEmpty();
    }

    public Executor getDelegatedExecutor() {
        return executor;
    }
}
