package com.synevik.library;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Makes the Rect and Paint a span draws with.
 */
public final class RectPaintFactory {

    private RectPaintFactory() {
    }

    public static Rect createRect() {
        return new Rect();
    }

    public static Paint createPaint() {
        return new Paint();
    }
}
