/*
 * Thin wrappers over android.util.Log at the debug, error, exception, info and warning levels,
 * each logging under the given tag.
 */
package com.synevik.library;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every method passes its tag and payload to Intrinsics.checkNotNullParameter before anything is logged.
 */
public final class LogHelper {
    // Debug messages are only logged when AppState.h() allows it.
    public static final void logDebug(String str, Object obj) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(obj, "message");
        if (AppState.h()) {
            Log.d(str, obj.toString());
        }
    }

    /**
     * Logged regardless of what AppState.h() returns, unlike logDebug.
     */
    public static final void logError(String str, Object obj) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(obj, "message");
        Log.e(str, obj.toString());
    }

    /**
     * Logs an empty message with the exception attached, so Log prints its stack trace under the
     * tag.
     */
    public static final void logException(String str, Exception exc) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(exc, "exception");
        Log.e(str, "", exc);
    }

    /**
     * Uses the message's toString(), so any non-null object can be logged.
     */
    public static final void logInfo(String str, Object obj) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(obj, "message");
        Log.i(str, obj.toString());
    }

    public static final void logWarning(String str, Object obj) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(obj, "message");
        Log.w(str, obj.toString());
    }
}
