/*
 * Static helper that installs a LayoutInflater.Factory2 by delegating to setFactory2; no instance
 * can be made.
 */
package com.synevik.library;

import android.view.LayoutInflater;

public final class InflaterCompat {
    private InflaterCompat() {
    }

    public static void setFactory(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
        inflater.setFactory2(factory);
    }
}
