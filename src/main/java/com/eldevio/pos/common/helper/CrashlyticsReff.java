package com.eldevio.pos.common.helper;

import android.util.Log;

/**
 * Crash reporting for the app: exceptions that were caught and breadcrumbs (a type, a path or
 * place, and an id) that tell what the app was doing. No crash-reporting service is linked into
 * this build, so both go to the device log under the tag {@value #TAG}.
 */
public class CrashlyticsReff {

    public static final String TAG = "Crashlytics";

    public static void logException(Throwable e) {
        Log.e(TAG, "non-fatal", e);
    }

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }

    public static void logMessage(String type, String path, String id) {
        Log.i(TAG, type + " " + path + " " + id);
    }
}
