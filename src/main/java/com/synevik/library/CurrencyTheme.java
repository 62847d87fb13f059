package com.synevik.library;

/** The style of a total shown with the currency symbol (the cart's total). */
public final class CurrencyTheme {

    private CurrencyTheme() {
    }

    public static FormatStyle getSymbol() {
        return new FormatStyle(true, true);
    }
}
