package com.synevik.library;

/**
 * The customer module's layouts under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class ku5 {
    public static final int a = com.elnevia.cjbem.pos.R.layout.activity_customer_manager;
    public static final int b = com.elnevia.cjbem.pos.R.layout.activity_customer_profile;
    public static final int c = com.elnevia.cjbem.pos.R.layout.dialog_add_amount_customer;
    public static final int d = com.elnevia.cjbem.pos.R.layout.dialog_add_customer_fragment_d;
    public static final int e = com.elnevia.cjbem.pos.R.layout.fragment_add_customer;
    public static final int f = com.elnevia.cjbem.pos.R.layout.fragment_customer_due_list;
    public static final int g = com.elnevia.cjbem.pos.R.layout.fragment_items_customer_list;
    public static final int h = com.elnevia.cjbem.pos.R.layout.fragment_search_customers;

    private ku5() {
    }
}
