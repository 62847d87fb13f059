/*
 * Int constants for status badge backgrounds, payment-method icons and an input background, each
 * taken from a drawable id in the app's R class so that code in this package can use them without
 * importing that class.
 */
package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class Drawables {
    /**
     * Status backgrounds: done, failed and pending each have their own, and bg_status_other is a
     * separate fourth one.
     */
    public static final int bg_status_done = com.elnevia.cjbem.pos.R.drawable.bg_status_done;
    public static final int bg_status_failed = com.elnevia.cjbem.pos.R.drawable.bg_status_failed;
    public static final int bg_status_other = com.elnevia.cjbem.pos.R.drawable.bg_status_other;
    public static final int bg_status_pending = com.elnevia.cjbem.pos.R.drawable.bg_status_pending;
    /**
     * Payment-method icons: card, cash, Google Pay, store credit and UPI, plus a general
     * payment-mode icon.
     */
    public static final int ic_card = com.elnevia.cjbem.pos.R.drawable.ic_card;
    public static final int ic_cash = com.elnevia.cjbem.pos.R.drawable.ic_cash;
    public static final int ic_google_pay = com.elnevia.cjbem.pos.R.drawable.ic_google_pay;
    public static final int ic_payment_mode = com.elnevia.cjbem.pos.R.drawable.ic_payment_mode;
    public static final int ic_store_credit = com.elnevia.cjbem.pos.R.drawable.ic_store_credit;
    public static final int ic_upi = com.elnevia.cjbem.pos.R.drawable.ic_upi;
    /**
     * Same resource as DrawableRes.inputBackground, so either name yields the same id.
     */
    public static final int inputBackground = com.elnevia.cjbem.pos.R.drawable.input_background;

    private Drawables() {
    }
}
