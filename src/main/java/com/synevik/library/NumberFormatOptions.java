package com.synevik.library;

/**
 * Money-format options for {@link LocalizedMoneyFormatter#formatMoney(double, FormatStyle)}:
 * whether the currency symbol is shown and whether trailing zeros are kept (both by default).
 */
public class NumberFormatOptions extends FormatStyle {

    public NumberFormatOptions() {
        super();
    }

    public NumberFormatOptions(boolean showCurrency, boolean showTrailingZeros) {
        super(showCurrency, showTrailingZeros);
    }
}
