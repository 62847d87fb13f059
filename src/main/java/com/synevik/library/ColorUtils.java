package com.synevik.library;

import android.graphics.Color;

/**
 * Colour arithmetic of the help-chat views: alpha, darker shades and the text/icon colour that
 * stands out on a background (by its luminance, as androidx ColorUtils computes it).
 */
public final class ColorUtils {

    /** Luminance above which a colour counts as light. */
    private static final double LIGHT_LUMINANCE = 0.5;

    private ColorUtils() {
    }

    /** The colour with its alpha set to {@code alpha} (0..1) of full opacity. */
    public static int withAlpha(int color, float alpha) {
        return withAlpha(color, Math.round(255 * Math.max(0f, Math.min(1f, alpha))));
    }

    /** The colour with its alpha set to {@code alpha} (0..255). */
    public static int withAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, Math.max(0, Math.min(255, alpha)));
    }

    /** The colour 20% darker (its HSV value lowered), alpha kept. */
    public static int darken(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    public static boolean isLight(int color) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(color) > LIGHT_LUMINANCE;
    }

    public static boolean isDark(int color) {
        return !isLight(color);
    }

    /** Black on a light colour, white on a dark one. */
    public static int getContrastColor(int color) {
        return isLight(color) ? Color.BLACK : Color.WHITE;
    }

    /** The text colour for a background: near-black on light, white on dark. */
    public static int contrastTextColor(int background) {
        return isLight(background) ? 0xFF1D1D26 : Color.WHITE;
    }

    /** The icon colour for a background: dark grey on light, white on dark. */
    public static int contrastIconColor(int background) {
        return isLight(background) ? 0xFF5F6368 : Color.WHITE;
    }

    /** The colour of a placeholder's text on a background: its text colour at 60% alpha. */
    public static int toPlaceholderColor(int background) {
        return withAlpha(contrastTextColor(background), 0.6f);
    }
}
