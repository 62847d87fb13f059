package com.synevik.library;

/**
 * kotlinx-coroutines' scheduler Task under its obfuscated name: a Runnable queued on the scheduler,
 * with a_4 = submissionTime (nanoseconds) and b = taskContext, told when the task is done.
 */
public abstract class bo7 implements Runnable {
    public long a_4;
    public fo7 b;

    public bo7(long submissionTime, fo7 taskContext) {
        this.a_4 = submissionTime;
        this.b = taskContext;
    }
}
