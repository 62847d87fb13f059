/*
 * Firestore-mappable holder for a detected country's code, currency, currency symbol, dial code,
 * name and an int error value. Every setter accepts null, so the strings stay null until they are
 * set and error starts at 0. IgnoreExtraProperties lets unmatched document fields pass.
 */
package com.eldevio.pos.core.models;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public final class CountryDetectionInfo {
    private String code;
    private String currency;
    private String currencySymbol;
    private String dial_code;
    private int error;
    private String name;

    public final String getCode() {
        return this.code;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getCurrencySymbol() {
        return this.currencySymbol;
    }

    /**
     * The underscore in getDial_code and setDial_code carries into the bean property name, so the
     * mapped field is dial_code.
     */
    public final String getDial_code() {
        return this.dial_code;
    }

    public final int getError() {
        return this.error;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public final void setDial_code(String dial_code) {
        this.dial_code = dial_code;
    }

    public final void setError(int error) {
        this.error = error;
    }

    public final void setName(String name) {
        this.name = name;
    }

}
