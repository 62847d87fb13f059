package com.synevik.library;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

/** The help SDK's theme helpers for Java screens: colour resources resolved, the status bar coloured. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    @ColorInt
    public static int resolveColor(Context context, @ColorRes int colorRes) {
        return ContextUtilsKt.getColorCompat(context, colorRes);
    }

    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
