package com.synevik.library;

import android.content.Context;

/** Readable twin of {@link nh} under the category list's name: a fraction entry sheet opened. */
public final class FractionalItemHelper {

    private FractionalItemHelper() {
    }

    public static void onItemOpened(Context context) {
        nh.b(context);
    }
}
