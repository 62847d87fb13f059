/*
 * Rounds doubles to a number of decimal places or to a multiple of a step, and formats prices as
 * text using StateValue.priceDecimalPrecision. The static methods forward to the single Companion
 * instance, where all the arithmetic lives. toDefaultPrecision first rounds with roundToPrecision
 * in "standard" mode, then picks a DecimalFormat pattern from the same precision setting.
 */
package com.eldevio.pos.common.helper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.eldevio.pos.common.singleton.StateValue;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number helper class
 */
public final class NumHelper {
    /**
     * Created once at class load with a null marker; each static method below calls through this
     * instance.
     */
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
         * Uses repeated multiplication, so an exponent of 0 or less gives 1, and exponents above
         * 18 overflow long.
         */
        private long pow(long base, int exponent) {
            long result = 1;
            for (int count = 1; count <= exponent; count++) {
                result *= base;
            }
            return result;
        }

        /**
         * Casting to long truncates toward zero, so each mode sets its offset first. "standard"
         * adds 0.5 away from zero: 1.25 at 1 decimal gives 12.5 + 0.5 = 13, so 1.3, and -1.25
         * gives -1.3. "down" only truncates. Any other mode always adds +0.5, so -1.25 gives -12,
         * that is -1.2.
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
         * Uses the same truncation in units of step, and "standard" and unknown modes share the
         * +0.5 path. With step 0.25, 1.2 becomes 4.8 + 0.5, truncated to 5, so 1.25, while "down"
         * gives 1.0. A step of 0 returns zero.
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

        /**
         * US symbols keep a dot as the separator on any device. Precisions outside 0 to 3 still
         * round at that precision but print two decimals, so DecimalFormat rounds again: precision
         * 4 turns 1.23456 into 1.2346, printed "1.23".
         */
        public String toDefaultPrecision(double value) {
            double roundedValue = roundToPrecision("standard", StateValue.priceDecimalPrecision, value);

            String format;
            switch (StateValue.priceDecimalPrecision) {
                case 0:
                    format = "0";
                    break;
                case 1:
                    format = "0.0";
                    break;
                case 2:
                    format = "0.00";
                    break;
                case 3:
                    format = "0.000";
                    break;
                default:
                    format = "0.00"; // Default to 2 decimals
                    break;
            }

            return new DecimalFormat(format, new DecimalFormatSymbols(Locale.US)).format(roundedValue);
        }


        /**
         * Optional digits drop trailing zeros: at precision 2, 1.50 prints "1.5" and 2.0 prints
         * "2". The non-total branch rounds the original value again inside the one-argument form.
         */
        public String toDefaultPrecision(double value, boolean isTotal) {
            double roundedValue = roundToPrecision("standard", StateValue.priceDecimalPrecision, value);
            if (isTotal) {
                String format;

                switch (StateValue.priceDecimalPrecision) {
                    case 0:
                        format = "0";
                        break;
                    case 1:
                        format = "0.#";   // Show up to 1 decimal place, no trailing zeros
                        break;
                    case 2:
                        format = "0.##";  // Show up to 2 decimals, no trailing zeros
                        break;
                    case 3:
                        format = "0.###"; // Show up to 3 decimals, no trailing zeros
                        break;
                    default:
                        format = "0.##";  // Default to 2 decimals, no trailing zeros
                        break;
                }

                return new DecimalFormat(format, new DecimalFormatSymbols(Locale.US)).format(roundedValue);

            } else {
                return toDefaultPrecision(value);
            }
        }
    }
}
