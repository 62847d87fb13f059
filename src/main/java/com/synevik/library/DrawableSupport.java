/*
 * Static forwarders to androidx DrawableCompat for auto-mirroring, touch hotspot and tint of a
 * Drawable. Each method passes its arguments through unchanged and adds no checks, so how it
 * behaves on older platform versions is whatever DrawableCompat gives.
 */
package com.synevik.library;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable calls that hand on to androidx DrawableCompat.
 */
public final class DrawableSupport {

    /**
     * Not instantiable; every member is static.
     */
    private DrawableSupport() {
    }

    public static boolean isAutoMirrored(Drawable drawable) {
        return DrawableCompat.isAutoMirrored(drawable);
    }

    public static void setAutoMirrored(Drawable drawable, boolean mirrored) {
        DrawableCompat.setAutoMirrored(drawable, mirrored);
    }

    public static void setHotspot(Drawable drawable, float x, float y) {
        DrawableCompat.setHotspot(drawable, x, y);
    }

    /**
     * Bounds are left, top, right and bottom in the drawable's own pixel coordinates.
     */
    public static void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(drawable, left, top, right, bottom);
    }

    /**
     * tint is a packed ARGB color value, not a color resource id.
     */
    public static void setTint(Drawable drawable, int tint) {
        DrawableCompat.setTint(drawable, tint);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        DrawableCompat.setTintList(drawable, tint);
    }

    /**
     * The mode decides how the tint color is blended with the drawable's pixels.
     */
    public static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(drawable, tintMode);
    }
}
