/*
 * Runs tasks on one shared background thread that is created on demand and torn down when idle.
 * enqueue counts each task under the class lock and lazily creates a single-thread executor. That
 * executor's factory records the thread it makes, which lets isEventThread detect a caller already
 * on it, and execute then runs the task inline. Each wrapped task decrements the count when it
 * finishes. The task that brings the count to zero shuts the executor down and clears both the
 * executor and the recorded thread, so the next enqueue starts fresh.
 */
package com.synevik.library;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EventThread extends Thread {
    public static EventThread currentEventThread;
    public static ExecutorService executor;
    public static final Logger logger = Logger.getLogger(EventThread.class.getName());
    /**
     * The executor built in enqueue uses this factory, so its thread is stored as
     * currentEventThread. Its daemon flag copies the flag of the thread that triggered its
     * creation.
     */
    public static final ThreadFactory threadFactory = new ThreadFactory() {
        @Override // java.util.concurrent.ThreadFactory
        public Thread newThread(Runnable runnable) {
            EventThread.setCurrentEventThread(new EventThread(runnable, null));
            EventThread.getCurrentEventThread().setName("EventThread");
            EventThread.getCurrentEventThread().setDaemon(Thread.currentThread().isDaemon());
            return EventThread.getCurrentEventThread();
        }
    };
    /**
     * Counts tasks enqueued and not yet finished; enqueue and the task wrapper change it under the
     * EventThread.class lock.
     */
    public static int taskCount = 0;

    public EventThread(Runnable runnable, EventThreadMarker eventThreadMarker) {
        this(runnable);
    }

    public EventThread(Runnable runnable) {
        super(runnable);
    }

    public static void execute(Runnable runnable) {
        // On the event thread the work runs at once rather than queuing behind the current task,
        // and taskCount is not touched.
        if (isEventThread()) {
            runnable.run();
        } else {
            enqueue(runnable);
        }
    }

    public static void enqueue(final Runnable runnable) {
        ExecutorService executorService;
        synchronized (EventThread.class) {
            taskCount++;
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(threadFactory);
            }
            // Copied under the lock, because a finishing task nulls the field once the count
            // reaches zero.
            executorService = executor;
        }
        executorService.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable e) {
                    try {
                        EventThread.getLogger().log(Level.SEVERE, "Task threw exception", e);
                        // The error is logged and rethrown. The finally block still decrements the
                        // count, and the throw skips the decrement below.
                        throw e;
                    } finally {
                        // The last finished task shuts the executor down.
                        synchronized (EventThread.class) {
                            EventThread.decrementTaskCount();
                            if (EventThread.getTaskCount() == 0) {
                                EventThread.getExecutor().shutdown();
                                EventThread.setExecutor(null);
                                EventThread.setCurrentEventThread(null);
                            }
                        }
                    }
                }
                synchronized (EventThread.class) {
                    EventThread.decrementTaskCount();
                    if (EventThread.getTaskCount() == 0) {
                        EventThread.getExecutor().shutdown();
                        EventThread.setExecutor(null);
                        EventThread.setCurrentEventThread(null);
                    }
                }
            }
        });
    }

    public static boolean isEventThread() {
        return Thread.currentThread() == currentEventThread;
    }

    public static EventThread getCurrentEventThread() {
        return currentEventThread;
    }

    public static EventThread setCurrentEventThread(EventThread eventThread) {
        currentEventThread = eventThread;
        return eventThread;
    }

    public static Logger getLogger() {
        return logger;
    }

    public static int getTaskCount() {
        return taskCount;
    }

    public static int decrementTaskCount() {
        int i = taskCount;
        taskCount = i - 1;
        return i;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    public static ExecutorService setExecutor(ExecutorService executorService) {
        executor = executorService;
        return executorService;
    }
}
