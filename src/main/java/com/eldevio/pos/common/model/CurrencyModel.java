package com.eldevio.pos.common.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * The only constructor takes all three values. Each field's SerializedName key repeats the field name, so
 * renaming a field leaves its key as written.
 */
public class CurrencyModel {
    @SerializedName("cc")
    @Expose
    private String cc;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    @SerializedName("name")
    @Expose
    private String name;

    public CurrencyModel(String cc, String symbol, String name) {
        this.cc = cc;
        this.symbol = symbol;
        this.name = name;
    }

    public String getCc() {
        return cc;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
