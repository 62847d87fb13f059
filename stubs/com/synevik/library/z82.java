package com.synevik.library;

import com.eldevio.pos.common.helper.CrashlyticsReff;

/**
 * Stand-in for FirebaseCrashlytics under its short name: {@code z82.a()} is getInstance() and
 * {@code d(e)} is recordException(e). No crash-reporting service is linked into this build, so a
 * recorded exception goes where the app's own CrashlyticsReff puts caught exceptions (the log).
 */
public class z82 {
    private static final z82 INSTANCE = new z82();

    private z82() {
    }

    /** getInstance() */
    public static z82 a() {
        return INSTANCE;
    }

    /** recordException(e) */
    public void d(Throwable e) {
        CrashlyticsReff.logException(e);
    }
}
