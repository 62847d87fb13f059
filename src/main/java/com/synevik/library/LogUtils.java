/*
 * Writes a background failure, with its stack trace, to the Android log at error level under the
 * caller's tag.
 */
package com.synevik.library;

import android.util.Log;

/**
 * Logging of background failures.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
