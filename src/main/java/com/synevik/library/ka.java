package com.synevik.library;

import android.util.Log;

/**
 * The app's event logger, kept as one instance: I(event) records an event by name. Events go to
 * the log; no analytics service is reached from here.
 */
public final class ka {
    private static final String TAG = "AppEvents";
    private static final ka INSTANCE = new ka();

    private ka() {
    }

    public static ka a() {
        return INSTANCE;
    }

    public void I(String event) {
        Log.i(TAG, event);
    }
}
