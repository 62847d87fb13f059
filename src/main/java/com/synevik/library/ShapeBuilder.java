package com.synevik.library;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builds the flat backgrounds of the chat's small views: a rectangle or circle, filled with one
 * colour, optionally outlined, with rounded corners.
 */
public final class ShapeBuilder {

    private int shape = GradientDrawable.RECTANGLE;
    private int solidColor;
    private int strokeColor;
    private boolean strokeEnabled;
    private int strokeWidthPx = 1;
    /** The colour the shape darkens to while pressed; null keeps it as it is. */
    private Integer tintColor;
    private float cornerRadiusPx;

    public ShapeBuilder rectangle() {
        this.shape = GradientDrawable.RECTANGLE;
        return this;
    }

    public ShapeBuilder circle() {
        this.shape = GradientDrawable.OVAL;
        return this;
    }

    public ShapeBuilder solidColor(int color) {
        this.solidColor = color;
        return this;
    }

    public ShapeBuilder strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public ShapeBuilder strokeEnabled(boolean enabled) {
        this.strokeEnabled = enabled;
        return this;
    }

    public ShapeBuilder strokeWidthPx(int width) {
        this.strokeWidthPx = width;
        return this;
    }

    public ShapeBuilder setTintColor(int color) {
        this.tintColor = color;
        return this;
    }

    public ShapeBuilder cornerRadiusPx(int radius) {
        this.cornerRadiusPx = radius;
        return this;
    }

    /** The corner radius in pixels, as cornerRadiusPx. */
    public ShapeBuilder cornerRadius(int radius) {
        return cornerRadiusPx(radius);
    }

    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (tintColor != null) {
            // Pressed, the shape shows the tint colour darkened; otherwise its fill.
            drawable.setColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{ColorUtils.darken(tintColor), solidColor}));
        } else {
            drawable.setColor(solidColor);
        }
        if (shape == GradientDrawable.RECTANGLE) {
            drawable.setCornerRadius(cornerRadiusPx);
        }
        if (strokeEnabled) {
            drawable.setStroke(strokeWidthPx, strokeColor);
        }
        return drawable;
    }
}
