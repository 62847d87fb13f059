/*
 * Holds the payment-mode labels as public string constants read straight from the class; Companion
 * carries no members of its own.
 */
package com.eldevio.pos.core.helpers;

import com.synevik.library.DefaultArgsMarker;

public final class PaymentModeHelper {

    public static final Companion Companion = new Companion(null);
    /**
     * The value reads "UPI / BHIM", the reverse order of the constant's name, so code matching on
     * the string needs that exact text.
     */
    public static final String PAYMENT_MODE_BHIM_UPI = "UPI / BHIM";
    public static final String PAYMENT_MODE_CASH = "Cash";
    public static final String PAYMENT_MODE_CREDIT = "Credit";
    public static final String PAYMENT_MODE_CREDIT_CARD = "Credit Card";
    public static final String PAYMENT_MODE_DEBIT_CARD = "Debit Card";
    public static final String PAYMENT_MODE_GOOGLE_PAY = "Google Pay";
    public static final String PAYMENT_MODE_STORE_CREDIT = "Store Credit";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }
    }
}
