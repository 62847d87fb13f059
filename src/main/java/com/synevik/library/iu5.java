/*
 * Holds only static int fields; nothing here computes or changes them at run time, and a caller's
 * short letter must match one declared here exactly.
 */
package com.synevik.library;

/**
 * The common module's layouts under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class iu5 {
    /**
     * Fields a to k point at the activity_* layouts, in alphabetical order of layout name.
     */
    public static final int a = com.elnevia.cjbem.pos.R.layout.activity_blocked;
    public static final int b = com.elnevia.cjbem.pos.R.layout.activity_business_block;
    public static final int c = com.elnevia.cjbem.pos.R.layout.activity_general;
    public static final int d = com.elnevia.cjbem.pos.R.layout.activity_pay_pal_check_out;
    public static final int e = com.elnevia.cjbem.pos.R.layout.activity_payment;
    public static final int f = com.elnevia.cjbem.pos.R.layout.activity_safproxy;
    public static final int g = com.elnevia.cjbem.pos.R.layout.activity_staff_block;
    public static final int h = com.elnevia.cjbem.pos.R.layout.activity_staff_sync_state;
    public static final int i = com.elnevia.cjbem.pos.R.layout.activity_warn_parallel_login;
    public static final int j = com.elnevia.cjbem.pos.R.layout.activity_we_search_images;
    public static final int k = com.elnevia.cjbem.pos.R.layout.activity_web_view;
    /**
     * The letters skip values: after l come n, q, u, v and w, so there is no m, o, p, r, s or t
     * field.
     */
    public static final int l = com.elnevia.cjbem.pos.R.layout.common_layout_l;
    public static final int n = com.elnevia.cjbem.pos.R.layout.dialog_in_app_popup_n;
    public static final int q = com.elnevia.cjbem.pos.R.layout.dialog_subscribe_q;
    public static final int u = com.elnevia.cjbem.pos.R.layout.dialog_subscribe_u;
    public static final int v = com.elnevia.cjbem.pos.R.layout.dialog_subscribe_v;
    public static final int w = com.elnevia.cjbem.pos.R.layout.dialog_general_activity_w;
    /**
     * Uppercase names start here (A, D, E, S); Java names are case-sensitive, so A and a are
     * different layouts.
     */
    public static final int A = com.elnevia.cjbem.pos.R.layout.dialog_general_activity_a;
    public static final int D = com.elnevia.cjbem.pos.R.layout.fragment_date_selector;
    public static final int E = com.elnevia.cjbem.pos.R.layout.fragment_tag;
    public static final int S = com.elnevia.cjbem.pos.R.layout.item_single_choice_dialog;

    /**
     * No instance is needed, since callers read only the static fields.
     */
    private iu5() {
    }
}
