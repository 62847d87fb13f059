package com.synevik.library;

/**
 * Money-format options for {@link LocalizedMoneyFormatter#formatMoney(double, FormatStyle)}:
 * whether the currency symbol is shown and whether trailing zeros are kept (both by default).
 */
public class NumberFormatOptions extends FormatStyle {

    /** Currency symbol and trailing zeros shown. */
    public static final NumberFormatOptions DEFAULT = new NumberFormatOptions();

    /**
     * Whether digit groups are separated. The money patterns of LocalizedMoneyFormatter decide the
     * grouping; this records the caller's wish.
     */
    private boolean useGrouping = true;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** The default options: currency symbol, trailing zeros and grouping shown. */
        public NumberFormatOptions defaults() {
            return new NumberFormatOptions();
        }
    }

    public NumberFormatOptions() {
        super();
    }

    public NumberFormatOptions(boolean showCurrency, boolean showTrailingZeros) {
        super(showCurrency, showTrailingZeros);
    }

    /** showCurrency() under the getter name Kotlin callers use (t.showCurrency = false). */
    public boolean getShowCurrency() {
        return showCurrency();
    }

    public boolean getUseGrouping() {
        return useGrouping;
    }

    public void setUseGrouping(boolean useGrouping) {
        this.useGrouping = useGrouping;
    }
}
