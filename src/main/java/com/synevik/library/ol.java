package com.synevik.library;

import android.graphics.drawable.Drawable;

/**
 * Markwon's AsyncDrawable under its obfuscated name, as an image size resolver reads it: b() = the
 * size asked for (or null), f() = the loaded drawable, e() = the last known canvas width, d() = the
 * last known text size.
 */
public class ol {
    private final f73 imageSize;
    private Drawable result;
    private int canvasWidth;
    private float textSize;

    public ol(f73 imageSize) {
        this.imageSize = imageSize;
    }

    public f73 b() {
        return this.imageSize;
    }

    public Drawable f() {
        return this.result;
    }

    public int e() {
        return this.canvasWidth;
    }

    public float d() {
        return this.textSize;
    }

    /** The loaded image, once there. */
    public void setResult(Drawable result) {
        this.result = result;
    }

    /** Remembers the canvas width and text size the drawable was last laid out with. */
    public void initWithKnownDimensions(int canvasWidth, float textSize) {
        this.canvasWidth = canvasWidth;
        this.textSize = textSize;
    }
}
