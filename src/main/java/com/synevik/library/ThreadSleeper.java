/*
 * Sleeper that blocks the calling thread through Thread.sleep for the given milliseconds.
 */
package com.synevik.library;

public class ThreadSleeper implements Sleeper {
    @Override
    public void sleep(int periodMillis) throws InterruptedException {
        Thread.sleep(periodMillis);
    }
}
