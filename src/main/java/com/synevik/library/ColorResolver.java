package com.synevik.library;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * androidx ContextCompat under the name the library's code calls it by (getColor, getDrawable,
 * checkSelfPermission are ContextCompat's own), with the two short names some callers use.
 */
public class ColorResolver extends ContextCompat {

    protected ColorResolver() {
    }

    /** The colour of a colour resource, as {@link ContextCompat#getColor}. */
    public static int resolve(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** A permission's state for this app, as {@link ContextCompat#checkSelfPermission}. */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
