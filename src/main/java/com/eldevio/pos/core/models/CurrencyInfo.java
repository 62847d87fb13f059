/*
 * Describes a currency by ISO code, name, symbol and a count of decimal places. The three strings
 * start empty and their setters reject null.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyInfo {
    private String isoCurrencyCode = "";
    /**
     * Defaults to 2 until it is set; the setter takes any int, including 0 or negative values,
     * with no range check.
     */
    private int decimalPlaces = 2;
    private String name = "";
    private String symbol = "";

    public final int getDecimalPlaces() {
        return this.decimalPlaces;
    }

    public final String getIsoCurrencyCode() {
        return this.isoCurrencyCode;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSymbol() {
        return this.symbol;
    }

    public final void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public final void setIsoCurrencyCode(String isoCurrencyCode) {
        Intrinsics.checkNotNullParameter(isoCurrencyCode, "<set-?>");
        this.isoCurrencyCode = isoCurrencyCode;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setSymbol(String symbol) {
        Intrinsics.checkNotNullParameter(symbol, "<set-?>");
        this.symbol = symbol;
    }

}
