/*
 * Reads one config flag for the host's app id into a shared AtomicReference on another thread,
 * then wakes whichever thread is waiting on that same reference. The reference object serves both
 * as the result slot and as the lock.
 */
package com.synevik.library;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter implements Runnable {
    public final AtomicReference result;
    public final ConfigAccessor accessor;

    public ResultWaiter(ConfigAccessor accessor, AtomicReference result) {
        this.result = result;
        this.accessor = accessor;
    }

    @Override
    public final void run() {
        // notify needs the monitor of this.result to be held; without this block it throws
        // IllegalMonitorStateException. Because notify sits in the finally block, a failed read
        // still wakes the waiter, but the reference keeps its old value and the exception
        // propagates.
        synchronized (this.result) {
            try {
                this.result.set(this.accessor.host.getConfig().getFlagValue(this.accessor.host.getIdentity().getAppId(), ConfigFlags.TARGET_FLAG));
            } finally {
                // wake up the thread waiting for the result
                this.result.notify();
            }
        }
    }
}
