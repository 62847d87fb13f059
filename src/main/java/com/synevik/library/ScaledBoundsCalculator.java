/*
 * Computes display bounds for a source. With no f73, bounds wider than viewPortWidth are narrowed
 * to that width with the aspect ratio kept; otherwise the bounds are returned as given.
 */
package com.synevik.library;

import android.graphics.Rect;

public class ScaledBoundsCalculator extends g73 {

    @Override
    public Rect a(ol source) {
        return this.scaleBounds(source.b(), source.f().getBounds(), source.e(), source.d());
    }

    public Rect scaleBounds(f73 iconBitmap, Rect bounds, int viewPortWidth, float mapScale) {
        if (iconBitmap == null) {
            int iconWidth = bounds.width();

            // Shrink proportionally so the width fits the given width.
            if (iconWidth > viewPortWidth) {
                float scale = (float)iconWidth / (float)viewPortWidth;
                // Example: 400x300 into width 200 gives scale 2.0 and height 150; adding 0.5
                // before truncating rounds to the nearest pixel.
                int height = (int)((float)bounds.height() / scale + 0.5F);
                bounds = new Rect(0, 0, viewPortWidth, height);
            }
        } else {
            bounds.width();
            bounds.height();
        }

        return bounds;
    }
}
