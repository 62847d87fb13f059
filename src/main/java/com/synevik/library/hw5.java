/*
 * Maps the customer screens' short string names onto the app's R.string values, so callers pass a
 * field such as hw5.b wherever a string resource id is expected. The fields are constants only,
 * and the class cannot be instantiated.
 */
package com.synevik.library;

/**
 * The customer module's strings under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class hw5 {
    /**
     * a and S hold the same id, customer_loading, so both names show the same text; changing one
     * entry leaves the other as it is.
     */
    public static final int a = com.elnevia.cjbem.pos.R.string.customer_loading;
    public static final int b = com.elnevia.cjbem.pos.R.string.customer_enter_number;
    /**
     * c and d are distinct messages, one for removing and one for deleting a customer, matched by
     * the e and Q labels.
     */
    public static final int c = com.elnevia.cjbem.pos.R.string.customer_remove_message;
    public static final int d = com.elnevia.cjbem.pos.R.string.customer_delete_message;
    public static final int e = com.elnevia.cjbem.pos.R.string.customer_remove;
    public static final int f = com.elnevia.cjbem.pos.R.string.customer_confirm_title;
    /**
     * h and i label the two list tabs, all customers and those with a due balance.
     */
    public static final int h = com.elnevia.cjbem.pos.R.string.customer_tab_all;
    public static final int i = com.elnevia.cjbem.pos.R.string.customer_tab_due;
    public static final int k = com.elnevia.cjbem.pos.R.string.customer_balance_advance;
    public static final int l = com.elnevia.cjbem.pos.R.string.customer_enter_amount;
    public static final int m = com.elnevia.cjbem.pos.R.string.customer_balance;
    public static final int n = com.elnevia.cjbem.pos.R.string.customer_balance_due;
    public static final int o = com.elnevia.cjbem.pos.R.string.customer_profile_old_balance;
    public static final int r = com.elnevia.cjbem.pos.R.string.customer_profile_failed;
    public static final int t = com.elnevia.cjbem.pos.R.string.customer_invoices;
    public static final int u = com.elnevia.cjbem.pos.R.string.customer_sheet_amount;
    public static final int w = com.elnevia.cjbem.pos.R.string.customer_sms_left;
    public static final int Q = com.elnevia.cjbem.pos.R.string.customer_delete;
    public static final int R = com.elnevia.cjbem.pos.R.string.customer_cancel;
    public static final int S = com.elnevia.cjbem.pos.R.string.customer_loading;
    public static final int X = com.elnevia.cjbem.pos.R.string.customer_not_found;
    public static final int Y = com.elnevia.cjbem.pos.R.string.customer_load_failed;

    private hw5() {
    }
}
