/*
 * Executor wrapper that hands every command to a delegate inside a SafeRunnable. The SafeRunnable
 * logs any Exception the command throws instead of letting it propagate; Errors are not caught.
 */
package com.synevik.library;

import java.util.concurrent.Executor;

public class SafeExecutor implements Executor {

    public final Executor delegate;

    public SafeExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(new SafeRunnable(command));
    }

    public static class SafeRunnable implements Runnable {
        public final Runnable runnable;

        public SafeRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Exception e) {
                LogUtils.logError("Executor", "Background execution failure.", e);
            }
        }
    }
}
