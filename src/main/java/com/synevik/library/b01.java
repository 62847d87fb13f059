package com.synevik.library;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/**
 * androidx ContextCompat under the name its callers use: a checkSelfPermission, e getDrawable,
 * h getMainExecutor.
 */
public final class b01 {
    private b01() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static Drawable e(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static Executor h(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}
