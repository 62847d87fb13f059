package com.synevik.library;

/**
 * Amount-format options of {@link LocalizedMoneyFormatter#formatAmount(double, NumberMode)}:
 * whether the trailing zeros of the fraction are kept (kept by default).
 */
public final class NumberMode {

    public static final Companion Companion = new Companion();

    private final boolean showTrailingZeros;

    public NumberMode(boolean showTrailingZeros) {
        this.showTrailingZeros = showTrailingZeros;
    }

    public boolean showTrailingZeros() {
        return showTrailingZeros;
    }

    /** All the decimal places of the business's number format, zeros included. */
    public static NumberMode forceDecimalPlaces() {
        return new NumberMode(true);
    }

    /** Trailing zeros dropped ("2" rather than "2.00"), for stock counts. */
    public static NumberMode toMode() {
        return new NumberMode(false);
    }

    public static final class Companion {

        private Companion() {
        }

        public NumberMode defaultMode() {
            return new NumberMode(true);
        }
    }
}
