/*
 * Gives the customer screens' view ids short int names, so code that holds one of these names gets
 * the same id as the matching R.id entry. The class has only static fields and a private
 * constructor, so it keeps no state and cannot be created.
 */
package com.synevik.library;

/**
 * The customer module's view ids under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class us5 {
    /**
     * a and b are the ids of the add and search menu entries, kept next to each other.
     */
    public static final int a = com.elnevia.cjbem.pos.R.id.customer_menu_add;
    public static final int b = com.elnevia.cjbem.pos.R.id.customer_menu_search;
    /**
     * c and W0 point to two different ids whose names differ only by the trailing "_c", so keep
     * them apart when editing.
     */
    public static final int c = com.elnevia.cjbem.pos.R.id.customer_check_can_edit_customer_action_c;
    public static final int d = com.elnevia.cjbem.pos.R.id.customer_view_d;
    public static final int e = com.elnevia.cjbem.pos.R.id.customer_view_e;
    public static final int g = com.elnevia.cjbem.pos.R.id.customer_show_transaction_sheet_action;
    public static final int h = com.elnevia.cjbem.pos.R.id.customer_view_h;
    public static final int m = com.elnevia.cjbem.pos.R.id.customer_view_m;
    public static final int u = com.elnevia.cjbem.pos.R.id.customer_dismiss_action;
    public static final int x = com.elnevia.cjbem.pos.R.id.customer_view_x;
    public static final int z = com.elnevia.cjbem.pos.R.id.customer_view_z;
    public static final int C = com.elnevia.cjbem.pos.R.id.customer_toggle_due_filter_action;
    public static final int D = com.elnevia.cjbem.pos.R.id.customer_view_D;
    public static final int F = com.elnevia.cjbem.pos.R.id.customer_view_F;
    public static final int I = com.elnevia.cjbem.pos.R.id.customer_view_I;
    public static final int J = com.elnevia.cjbem.pos.R.id.customer_view_J;
    public static final int K = com.elnevia.cjbem.pos.R.id.customer_view_K;
    public static final int L = com.elnevia.cjbem.pos.R.id.customer_view_L;
    public static final int r0 = com.elnevia.cjbem.pos.R.id.customer_view_r0;
    public static final int s0 = com.elnevia.cjbem.pos.R.id.customer_view_s0;
    public static final int x0 = com.elnevia.cjbem.pos.R.id.customer_view_x0;
    public static final int J0 = com.elnevia.cjbem.pos.R.id.customer_view_J0;
    public static final int K0 = com.elnevia.cjbem.pos.R.id.customer_text_K0;
    public static final int L0 = com.elnevia.cjbem.pos.R.id.customer_toggle_section_visibility_action;
    /**
     * U0 is the customer recycler view's id, and a1 further down is the edit text's id.
     */
    public static final int U0 = com.elnevia.cjbem.pos.R.id.customer_recycler_view;
    public static final int V0 = com.elnevia.cjbem.pos.R.id.customer_view_V0;
    public static final int W0 = com.elnevia.cjbem.pos.R.id.customer_check_can_edit_customer_action;
    /**
     * X0 is the id for submitting an added amount and Y0 the id for submitting a returned amount;
     * they are two different ids, so swapping them swaps the two actions.
     */
    public static final int X0 = com.elnevia.cjbem.pos.R.id.customer_submit_add_amount_action;
    public static final int Y0 = com.elnevia.cjbem.pos.R.id.customer_submit_return_amount_action;
    public static final int a1 = com.elnevia.cjbem.pos.R.id.customer_edittext;
    public static final int g1 = com.elnevia.cjbem.pos.R.id.customer_view_g1;

    /**
     * The private constructor stops instances, since only the static fields are read.
     */
    private us5() {
    }
}
