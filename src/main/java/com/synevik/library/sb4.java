package com.synevik.library;

/** kotlin.math.MathKt under its obfuscated name: a(x) is roundToInt(x). */
public final class sb4 {
    private sb4() {
    }

    /** roundToInt: rounds half up; NaN can't be rounded. */
    public static int a(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) Math.round(value);
    }
}
