package com.synevik.library;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * androidx.core.content.res.ResourcesCompat under the short name the SDK's views call:
 * d is getColor, h is getFont.
 */
public final class ie6 {

    private ie6() {
    }

    public static int d(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, id, theme);
    }

    public static Typeface h(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }
}
