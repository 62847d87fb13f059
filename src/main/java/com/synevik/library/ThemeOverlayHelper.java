package com.synevik.library;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * Applies the material theme overlay that a view's attributes or style ask for (Material's
 * MaterialThemeOverlay).
 */
public final class ThemeOverlayHelper {

    private ThemeOverlayHelper() {
    }

    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes);
    }
}
