package com.synevik.library;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** The decimal symbols every number of the app is written with ("." and ","). */
public final class DecimalSymbolsProvider {

    public static final DecimalSymbolsProvider INSTANCE = new DecimalSymbolsProvider();

    private DecimalSymbolsProvider() {
    }

    public DecimalFormatSymbols symbols() {
        return new DecimalFormatSymbols(Locale.US);
    }
}
