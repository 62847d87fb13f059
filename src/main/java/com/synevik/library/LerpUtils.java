package com.synevik.library;

import com.google.android.material.animation.AnimationUtils;

/**
 * Linear interpolation between two values, as Material's animation utilities do it.
 */
public final class LerpUtils {
    private LerpUtils() {
    }

    /** The value {@code fraction} of the way from {@code start} to {@code end}, rounded. */
    public static int lerp(int start, int end, float fraction) {
        return AnimationUtils.lerp(start, end, fraction);
    }
}
