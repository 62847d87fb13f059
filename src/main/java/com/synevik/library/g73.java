package com.synevik.library;

import android.graphics.Rect;

/**
 * Markwon's ImageSizeResolver under its obfuscated name: a(drawable) gives the bounds at which a
 * loaded image is drawn.
 */
public abstract class g73 {

    public abstract Rect a(ol drawable);
}
