/*
 * Helpers for background work. newThreadPool builds a one-thread executor whose threads come from
 * NamedThreadFactory. executeOnMain runs a Callable on any Executor and hands its result to a
 * callback through the Handler from z90.a(). submitWithTimeout waits a bounded time for a pool
 * result. CallableTask carries the callable, callback and handler from executeOnMain to the worker
 * thread and back.
 */
package com.synevik.library;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ThreadUtils {

    public static ThreadPoolExecutor newThreadPool(String name, int priority, int timeoutMillis) {
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory(name, priority);
        // Core size 0, maximum 1 and an unbounded queue mean the queue never fills, so no second
        // thread is made and tasks run one at a time in submission order; the thread ends after
        // timeoutMillis of idleness.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 1, timeoutMillis, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(), namedThreadFactory);
        // allowCoreThreadTimeOut(true) requires a keep-alive above zero, so a timeoutMillis of 0
        // makes this throw IllegalArgumentException.
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    private ThreadUtils() {
    }

    public static <T> void executeOnMain(Executor executor, Callable<T> T, kz0<T> uiThreadCallback) {
        Handler mainHandler = z90.a();
        // The callable runs on the executor's thread and the callback on the handler's thread.
        executor.execute(new CallableTask<>(mainHandler, T, uiThreadCallback));
    }

    public static <T> T submitWithTimeout(ExecutorService pool, Callable<T> T, int timeoutMillis) throws InterruptedException {
        // On timeout the future is not cancelled, so the task keeps running. With 200 ms and a 1 s
        // task, the caller gets InterruptedException("timeout") after about 200 ms. A failure
        // inside the task arrives wrapped in RuntimeException.
        Future<T> future = pool.submit(T);
        T result = null;
        try {
            result = future.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (ExecutionException ex) {
            throw new RuntimeException(ex);
        } catch (InterruptedException ex) {
            throw ex;
        } catch (TimeoutException ex) {
            throw new InterruptedException("timeout");
        }

        return result;
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public String name;
        public int priority;

        public NamedThreadFactory(String name, int threadPriority) {
            this.name = name;
            this.priority = threadPriority;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Every thread from one factory gets the same name.
            return new PriorityThread(r, name, priority);
        }

        public static class PriorityThread extends Thread {
            public final int priority;

            public PriorityThread(final Runnable target, final String name, final int priority) {
                super(target, name);
                this.priority = priority;
            }

            @Override
            public void run() {
                // Process.setThreadPriority with one argument sets the calling thread's priority,
                // so it has to run here on the new thread; it takes Android process priority
                // values, not java.lang.Thread ones.
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        }
    }

    public static class CallableTask<T> implements Runnable {
        public Handler handler;
        public Callable<T> callable;
        public kz0<T> callback;

        public CallableTask(Handler mainHandler, Callable<T> b, kz0<T> callback1) {
            callable = b;
            callback = callback1;

            this.handler = mainHandler;
        }

        @Override
        public void run() {
            T value = null;
            try {
                value = callable.call();
            } catch (Exception e) {
                // a failed call is delivered as a null result
            }

            // These are copied to final locals for the anonymous Runnable. The callback runs even
            // after a failure, so it cannot tell a failure from a null result.
            final kz0<T> consumer = callback;
            final T result = value;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    consumer.accept(result);
                }
            });

        }
    }
}
