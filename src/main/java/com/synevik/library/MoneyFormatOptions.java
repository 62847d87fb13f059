package com.synevik.library;

/** {@link FormatStyle} under the name the invoice memo calls it by. */
public class MoneyFormatOptions extends FormatStyle {

    public MoneyFormatOptions(boolean showCurrency) {
        super(showCurrency);
    }

    public MoneyFormatOptions(boolean showCurrency, boolean showTrailingZeros) {
        super(showCurrency, showTrailingZeros);
    }
}
