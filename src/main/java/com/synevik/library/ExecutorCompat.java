/*
 * Turns on ScheduledThreadPoolExecutor's remove-on-cancel policy through reflection. The setter is
 * looked up once in the static initializer, so cancelled tasks are dropped from the queue whenever
 * the call succeeds.
 */
package com.synevik.library;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorCompat {

    public static final Method removeOnCancelMethod;

    /**
     * Returns true only when the executor is a ScheduledThreadPoolExecutor, the setter was found,
     * and invoking it with true threw nothing; every other case returns false.
     */
    public static final boolean enableRemoveOnCancel(Executor executor) {
        boolean z;
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = null;
        if (executor instanceof ScheduledThreadPoolExecutor) {
            scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor)executor;
        }
        if (scheduledThreadPoolExecutor == null) {
            return false;
        }
        Method removeOnCancelMethod = ExecutorCompat.removeOnCancelMethod;
        if (removeOnCancelMethod == null) {
            return false;
        }
        try {
            removeOnCancelMethod.invoke((Object)scheduledThreadPoolExecutor, true);
            z = true;
        }
        catch (Throwable throwable) {

            z = false;
        }
        return z;
    }

    static {
        Method method;
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", new Class[]{Boolean.TYPE});
        }
        catch (Throwable throwable) {
            // A failed lookup leaves the field null, so later calls return false instead of
            // throwing.
            method = null;
        }
        removeOnCancelMethod = method;
    }
}
