/*
 * Singleton logger that sends messages to Android's Log at five levels, all under the tag "app_".
 * One static flag gates every level for the whole process. The flag starts true, setLoggingEnabled
 * changes it, and each call reads it at logging time.
 */
package com.eldevio.pos.common.helper;

import kotlin.jvm.internal.Intrinsics;

public final class ZoLogger {
    private static final String TAG = "app_";
    public static final ZoLogger INSTANCE = new ZoLogger();
    /**
     * Static, so toggling it through INSTANCE affects every caller at once.
     */
    private static boolean isLoggingEnabled = true;

    public final void debug(String logMessage) {
        // The null check runs before the flag test, so a null message throws even while logging is
        // disabled.
        Intrinsics.checkNotNullParameter(logMessage, "logMessage");
        if (isLoggingEnabled) {
            android.util.Log.d(TAG, logMessage);
        }
    }

    public final void info(String logMessage) {
        Intrinsics.checkNotNullParameter(logMessage, "logMessage");
        if (isLoggingEnabled) {
            android.util.Log.i(TAG, logMessage);
        }
    }

    public final void warn(String logMessage) {
        Intrinsics.checkNotNullParameter(logMessage, "logMessage");
        if (isLoggingEnabled) {
            android.util.Log.w(TAG, logMessage);
        }
    }

    public final void error(String logMessage) {
        Intrinsics.checkNotNullParameter(logMessage, "logMessage");
        if (isLoggingEnabled) {
            android.util.Log.e(TAG, logMessage);
        }
    }

    public final void verbose(String logMessage) {
        Intrinsics.checkNotNullParameter(logMessage, "logMessage");
        if (isLoggingEnabled) {
            android.util.Log.v(TAG, logMessage);
        }
    }

    /**
     * Private so INSTANCE stays the only object; callers use ZoLogger.INSTANCE.
     */
    private ZoLogger() {
    }

    public final void setLoggingEnabled(boolean value) {
        isLoggingEnabled = value;
    }

    public final boolean isLoggingEnabled() {
        return isLoggingEnabled;
    }
}
