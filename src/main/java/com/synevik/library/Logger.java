/*
 * Writes error lines to the Android log under one fixed tag per instance; LOG is a shared instance
 * tagged FirebaseCrashlytics.
 */
package com.synevik.library;

import android.util.Log;

/**
 * The library's log, under its tag.
 */
public final class Logger {

    public static final Logger LOG = new Logger("FirebaseCrashlytics");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}
