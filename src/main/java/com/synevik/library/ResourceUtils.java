package com.synevik.library;

import android.content.Context;

/** Resource look-ups of the help chat's views. */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /** A dimension resource in whole pixels. */
    public static int getDimen(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
