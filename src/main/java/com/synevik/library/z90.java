/*
 * Lazily creates one Handler on the main looper and returns that same instance on every later
 * call; the volatile field and the second null check inside the lock stop concurrent first calls
 * from building two.
 */
package com.synevik.library;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's Handler.
 */
public final class z90 {

    private static volatile Handler mainHandler;

    private z90() {
    }

    public static Handler a() {
        if (mainHandler == null) {
            synchronized (z90.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
