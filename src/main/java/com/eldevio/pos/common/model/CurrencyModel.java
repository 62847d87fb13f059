package com.eldevio.pos.common.model;

import com.synevik.library.dw6;
import com.synevik.library.u22;

/**
 * The only constructor takes all three values. Each field's dw6 key repeats the field name, so
 * renaming a field leaves its key as written.
 */
public class CurrencyModel {
    @dw6("cc")
    @u22
    private String cc;
    @dw6("symbol")
    @u22
    private String symbol;
    @dw6("name")
    @u22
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
