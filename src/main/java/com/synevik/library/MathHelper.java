package com.synevik.library;

import androidx.core.math.MathUtils;

/**
 * Clamping of ints; hands on to androidx MathUtils.
 */
public final class MathHelper {

    private MathHelper() {
    }

    public static int clamp(int value, int min, int max) {
        return MathUtils.clamp(value, min, max);
    }
}
