/*
 * Holds layout resource ids of the app's R class under single-letter field names, so storefront
 * code can inflate screens by these short names. Each field is the id of the layout named on its
 * right.
 */
package com.synevik.library;

/**
 * The storefront module's layouts under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class wu5 {
    /**
     * Letters are not consecutive (no c, f or k); only the names declared here exist.
     */
    public static final int a = com.elnevia.cjbem.pos.R.layout.activity_generate_sfqr;
    public static final int b = com.elnevia.cjbem.pos.R.layout.activity_layout;
    public static final int d = com.elnevia.cjbem.pos.R.layout.activity_sf_order_edit;
    public static final int e = com.elnevia.cjbem.pos.R.layout.activity_store_front_home;
    public static final int g = com.elnevia.cjbem.pos.R.layout.sheet_home_fragment_g;
    public static final int h = com.elnevia.cjbem.pos.R.layout.sheet_home_fragment_h;
    public static final int i = com.elnevia.cjbem.pos.R.layout.sheet_order_setting_fragment_i;
    public static final int j = com.elnevia.cjbem.pos.R.layout.sheet_layout_activity_j;
    public static final int m = com.elnevia.cjbem.pos.R.layout.sheet_order_setting_fragment_m;
    public static final int n = com.elnevia.cjbem.pos.R.layout.sheet_order_setting_fragment_n;
    public static final int p = com.elnevia.cjbem.pos.R.layout.sheet_layout_fragment_p;
    public static final int r = com.elnevia.cjbem.pos.R.layout.sheet_items_fragment_r;
    public static final int s = com.elnevia.cjbem.pos.R.layout.sheet_order_setting_fragment_s;
    public static final int t = com.elnevia.cjbem.pos.R.layout.fragment_home;
    public static final int v = com.elnevia.cjbem.pos.R.layout.fragment_layout;
    public static final int w = com.elnevia.cjbem.pos.R.layout.fragment_notifications;
    /**
     * Case matters: a and A are separate fields that point at different layouts.
     */
    public static final int A = com.elnevia.cjbem.pos.R.layout.storefront_layout_cap_a;
    public static final int D = com.elnevia.cjbem.pos.R.layout.items_fragment;
    public static final int H = com.elnevia.cjbem.pos.R.layout.order_setting_fragment;

    /**
     * Private constructor: the class is never instantiated and only carries constants.
     */
    private wu5() {
    }
}
