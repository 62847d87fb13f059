package com.synevik.library;

import android.content.Context;
import android.graphics.Typeface;

/** The name under which the SDK's views load a font resource; hands on to {@link FontUtils}. */
public final class FontLoader {

    private FontLoader() {
    }

    public static Typeface getFont(Context context, int fontRes) {
        return FontUtils.getFont(context, fontRes);
    }
}
