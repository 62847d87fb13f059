package com.synevik.library;

/**
 * A {@code Runnable} that may throw an {@code Exception}
 */
public interface ThrowingRunnable {
    /**
     * Unlike Runnable.run, checked exceptions reach the caller.
     */
    void run() throws Exception;
}
