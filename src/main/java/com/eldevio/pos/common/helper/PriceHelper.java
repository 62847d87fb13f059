/*
 * Rounds doubles to a number of decimals or to a multiple of a step, with the static methods
 * forwarding to one shared Companion instance. The arithmetic matches NumHelper's rounding,
 * without any formatting.
 */
package com.eldevio.pos.common.helper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Price helper class
 */
public final class PriceHelper {
    public static final Companion Companion = new Companion(null);

    public static double roundToPrecision(String mode, int decimals, double value) {
        return Companion.roundToPrecision(mode, decimals, value);
    }

    public static double roundToStep(String roundingMode, double step, double value) {
        return Companion.roundToStep(roundingMode, step, value);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultArgsMarker) {
            this();
        }

        /**
         * Gives 1 for an exponent of 0 or less, and exponents above 18 overflow long.
         */
        private long pow(long base, int exponent) {
            long result = 1;
            for (int count = 1; count <= exponent; count++) {
                result *= base;
            }
            return result;
        }

        /**
         * "standard" rounds half away from zero, so 2.5 at 0 decimals gives 3 and -2.5 gives -3.
         * "down" truncates toward zero. Any other mode adds 0.5 before truncating, so -2.5 gives
         * -2.
         */
        public double roundToPrecision(String mode, int decimals, double value) {
            Intrinsics.checkNotNullParameter(mode, "mode");
            long scale = pow(10L, decimals);
            if (Intrinsics.areEqual(mode, "standard")) {
                return ((long) ((scale * value) + (value > 0.0d ? 0.5d : -0.5d))) / (double) scale;
            } else {
                return Intrinsics.areEqual(mode, "down") ? (long) (value * scale) / (double) scale : ((long) ((scale * value) + 0.5d)) / (double) scale;
            }
        }

        /**
         * Only "down" skips the +0.5 offset. With step 0.5, 1.3 becomes 2.6 + 0.5 = 3.1, truncated
         * to 3, giving 1.5.
         */
        public double roundToStep(String roundingMode, double step, double value) {
            Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
            if (Intrinsics.areEqual(roundingMode, "standard")) {
                value = (value / step) + 0.5d;
            } else {
                if (Intrinsics.areEqual(roundingMode, "down")) {
                    value /= step;
                } else {
                    value = (value / step) + 0.5d;
                }
            }
            return ((long) value) * step;
        }
    }
}
