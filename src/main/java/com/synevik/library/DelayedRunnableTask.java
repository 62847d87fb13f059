/*
 * Schedules a Runnable on the given fo7 at a given time through bo7; run executes it, then calls
 * b.a() in a finally block, even if it throws.
 */
package com.synevik.library;

public final class DelayedRunnableTask extends bo7 {
    public final Runnable runnable;

    public DelayedRunnableTask(Runnable runnable, long time, fo7 eventLoop) {
        super(time, eventLoop);
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } finally {
            b.a();
        }
    }

    @Override
    public String toString() {
        return "Task[" + dd1.a(runnable) + '@' + dd1.b(runnable) + ", " + this.a_4 + ", " + this.b + ']';
    }
}
