package com.synevik.library;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** The typeface of a font resource (ResourcesCompat.getFont); null when it can't be loaded. */
public final class FontUtils {

    private FontUtils() {
    }

    public static Typeface getFont(Context context, int fontRes) {
        if (context == null) {
            return null;
        }
        try {
            return ResourcesCompat.getFont(context, fontRes);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
