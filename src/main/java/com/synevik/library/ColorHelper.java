package com.synevik.library;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * Theme colours of a view and their blending (Material's MaterialColors): getColor resolves a colour
 * attribute, layer lays one colour over another at the given opacity.
 */
public final class ColorHelper {

    private ColorHelper() {
    }

    public static int getColor(View view, int colorAttribute) {
        return MaterialColors.getColor(view, colorAttribute);
    }

    public static int layer(int backgroundColor, int overlayColor, float overlayAlpha) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
