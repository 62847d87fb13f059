/*
 * Wraps a bitmap as an adaptive icon through the platform Icon factory.
 */
package com.synevik.library;

import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public final class AdaptiveIconFactory {

    public static Icon createAdaptiveIcon(Bitmap imageBitmap) {
        return Icon.createWithAdaptiveBitmap(imageBitmap);
    }
}
