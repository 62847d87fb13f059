package com.synevik.library;

import android.util.Log;

/**
 * The performance-monitoring logger ({@link FrameMetricsRecorder}): one shared instance that
 * writes to the Android log under the tag "FirebasePerformance".
 */
public final class PerfLogger {
    private static final String TAG = "FirebasePerformance";
    private static final PerfLogger INSTANCE = new PerfLogger();

    private PerfLogger() {
    }

    public static PerfLogger getInstance() {
        return INSTANCE;
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }
}
