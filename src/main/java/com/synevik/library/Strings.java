/*
 * Holds the R.string ids for customer, order, appointment and payment texts as public static int
 * constants. The private constructor leaves no way to make an instance, so only the fields are
 * used.
 */
package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class Strings {
    public static final int advance = com.elnevia.cjbem.pos.R.string.advance;
    public static final int appointment_on = com.elnevia.cjbem.pos.R.string.appointment_on;
    public static final int appointment_time = com.elnevia.cjbem.pos.R.string.appointment_time;
    public static final int close = com.elnevia.cjbem.pos.R.string.close;
    /**
     * The customer dialog's message and note read separate entries.
     */
    public static final int customerDialogMessage = com.elnevia.cjbem.pos.R.string.customer_dialog_message;
    public static final int customerDialogNote = com.elnevia.cjbem.pos.R.string.customer_dialog_note;
    public static final int due = com.elnevia.cjbem.pos.R.string.due;
    public static final int greeting_name = com.elnevia.cjbem.pos.R.string.greeting_name;
    public static final int guest = com.elnevia.cjbem.pos.R.string.guest;
    public static final int newCustomer = com.elnevia.cjbem.pos.R.string.new_customer;
    public static final int orders = com.elnevia.cjbem.pos.R.string.orders;
    /**
     * Reads the out_of_stock entry it shares with the outOfStock fields of StringIds and
     * StringRes3.
     */
    public static final int outOfStock = com.elnevia.cjbem.pos.R.string.out_of_stock;
    public static final int paid_by = com.elnevia.cjbem.pos.R.string.paid_by;
    /**
     * These are the payment result texts: one entry for success and one for failure.
     */
    public static final int payment_done = com.elnevia.cjbem.pos.R.string.payment_done;
    public static final int payment_failed = com.elnevia.cjbem.pos.R.string.payment_failed;
    public static final int select = com.elnevia.cjbem.pos.R.string.select;
    /**
     * The prompt shown before a payment mode is chosen and the label for choosing a mode are
     * separate entries.
     */
    public static final int select_payment_first = com.elnevia.cjbem.pos.R.string.select_payment_first;
    public static final int select_payment_mode = com.elnevia.cjbem.pos.R.string.select_payment_mode;
    /**
     * stock_limit_reached is its own entry, not the max_stock_reached that StringIds reads.
     */
    public static final int stockLimitReached = com.elnevia.cjbem.pos.R.string.stock_limit_reached;
    public static final int viewProfile = com.elnevia.cjbem.pos.R.string.view_profile;
    public static final int view_order = com.elnevia.cjbem.pos.R.string.view_order;

    private Strings() {
    }
}
