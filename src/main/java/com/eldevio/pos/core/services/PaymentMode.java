/*
 * Enumerates payment methods, each carrying a display label returned by value(). The label differs
 * from name(); for example, PAYMENT_MODE_BHIM_UPI gives "UPI / BHIM".
 */
package com.eldevio.pos.core.services;

public enum PaymentMode {
    PAYMENT_MODE_CASH("Cash"),
    PAYMENT_MODE_DEBIT_CARD("Debit Card"),
    PAYMENT_MODE_CREDIT_CARD("Credit Card"),
    PAYMENT_MODE_BHIM_UPI("UPI / BHIM"),
    PAYMENT_MODE_CREDIT("Credit"),
    PAYMENT_MODE_STORE_CREDIT("Store Credit"),
    PAYMENT_MODE_GOOGLE_PAY("Google Pay");
    
    private final String value;

    private PaymentMode(String value) {
        this.value = value;
    }

    public final String value() {
        return this.value;
    }
}
