package com.synevik.library;

/**
 * Sleeps for a period; ThreadSleeper uses Thread.sleep.
 */
public interface Sleeper {

    void sleep(int periodMillis) throws InterruptedException;
}
