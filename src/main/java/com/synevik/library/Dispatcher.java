package com.synevik.library;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs queued tasks one at a time on an executor while it is running; a task that is handed to the
 * executor counts as pending until it has run. A delegate dispatcher, if set, takes the work that
 * this one hands on; PendingItemsCheck looks at both.
 */
public class Dispatcher {
    private final Executor executor;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private Dispatcher delegate;
    private boolean running;
    private int pendingJobs;

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }

    public synchronized void start() {
        this.running = true;
        drain();
    }

    public synchronized void stop() {
        this.running = false;
    }

    public synchronized void setDelegate(Dispatcher delegate) {
        this.delegate = delegate;
    }

    /** Queues the task; it runs once the tasks before it have run. */
    public synchronized void dispatch(Runnable task) {
        this.queue.add(task);
        drain();
    }

    private void drain() {
        if (!this.running || this.pendingJobs > 0 || this.queue.isEmpty()) {
            return;
        }
        Runnable task = this.queue.poll();
        this.pendingJobs++;
        this.executor.execute(() -> {
            try {
                task.run();
            } finally {
                synchronized (Dispatcher.this) {
                    this.pendingJobs--;
                    drain();
                }
            }
        });
    }

    public synchronized boolean isRunning() {
        return this.running;
    }

    public synchronized int getPendingJobCount() {
        return this.pendingJobs;
    }

    public synchronized int getQueuedItemCount() {
        return this.queue.size();
    }

    public synchronized boolean hasDelegate() {
        return this.delegate != null;
    }

    public synchronized Dispatcher getDelegate() {
        return this.delegate;
    }

    /** Whether any task is queued or running here. */
    public synchronized boolean isNotEmpty() {
        return this.pendingJobs > 0 || !this.queue.isEmpty();
    }
}
