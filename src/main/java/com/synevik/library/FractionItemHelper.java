package com.synevik.library;

import android.content.Context;

/** Readable twin of {@link nh}: a fraction entry sheet of a counter grid opened. */
public final class FractionItemHelper {

    private FractionItemHelper() {
    }

    public static void onOpened(Context context) {
        nh.b(context);
    }
}
