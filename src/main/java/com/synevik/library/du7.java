package com.synevik.library;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toast helper under its obfuscated name (a Toasty-style API): each method makes the
 * toast and the caller shows it.
 */
public final class du7 {

    private du7() {
    }

    /** A notice that something is not allowed, for the given duration (Toast.LENGTH_*). */
    public static Toast b(Context context, int messageRes, int duration) {
        return Toast.makeText(context, messageRes, duration);
    }

    /** A short notice. */
    public static Toast e(Context context, int messageRes) {
        return Toast.makeText(context, messageRes, Toast.LENGTH_SHORT);
    }
}
