/*
 * Holds a currency sign, default locale, price format and fraction digit value as plain fields
 * mapped from Firestore; nothing here parses or checks them.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class LocaleConfig {

    public String currencySign;

    public String defaultLocale;

    /**
     * Stored as a double, so a caller that needs a whole digit count must convert it, for example
     * 2.0 to 2.
     */
    public double fractionDigits;

    public String priceFormat;

    public String getCurrencySign() {
        return currencySign;
    }

    public String getDefaultLocale() {
        return defaultLocale;
    }

    public double getFractionDigits() {
        return fractionDigits;
    }

    public String getPriceFormat() {
        return priceFormat;
    }

    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    public void setDefaultLocale(String defaultLocale) {
        this.defaultLocale = defaultLocale;
    }

    public void setFractionDigits(double fractionDigits) {
        this.fractionDigits = fractionDigits;
    }

    public void setPriceFormat(String priceFormat) {
        this.priceFormat = priceFormat;
    }
}
