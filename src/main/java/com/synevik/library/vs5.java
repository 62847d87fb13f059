/*
 * Holds int constants for the expense screens' view ids, each equal to an id of the app's R class,
 * so a lookup by one of these short names finds the same view as a lookup by the R name. The class
 * has no other members and cannot be built from outside.
 */
package com.synevik.library;

/**
 * The expense module's view ids under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class vs5 {
    /**
     * The ten digit keys, c through l, map to expense_button0 through expense_button9 in order, so
     * c is key 0 and l is key 9.
     */
    public static final int c = com.elnevia.cjbem.pos.R.id.expense_button0;
    public static final int d = com.elnevia.cjbem.pos.R.id.expense_button1;
    public static final int e = com.elnevia.cjbem.pos.R.id.expense_button2;
    public static final int f = com.elnevia.cjbem.pos.R.id.expense_button3;
    public static final int g = com.elnevia.cjbem.pos.R.id.expense_button4;
    public static final int h = com.elnevia.cjbem.pos.R.id.expense_button5;
    public static final int i = com.elnevia.cjbem.pos.R.id.expense_button6;
    public static final int j = com.elnevia.cjbem.pos.R.id.expense_button7;
    public static final int k = com.elnevia.cjbem.pos.R.id.expense_button8;
    public static final int l = com.elnevia.cjbem.pos.R.id.expense_button9;
    /**
     * From m through s come the operator, dot, equals and clear keys; their letters do not follow
     * the order of the id names, so match a key by its id, not by its letter.
     */
    public static final int m = com.elnevia.cjbem.pos.R.id.expense_divide_op;
    public static final int n = com.elnevia.cjbem.pos.R.id.expense_dot_button;
    public static final int o = com.elnevia.cjbem.pos.R.id.expense_op_equals;
    public static final int p = com.elnevia.cjbem.pos.R.id.expense_minus_op;
    public static final int q = com.elnevia.cjbem.pos.R.id.expense_multiply_op;
    public static final int r = com.elnevia.cjbem.pos.R.id.expense_plus_op;
    public static final int s = com.elnevia.cjbem.pos.R.id.expense_clear_button;
    public static final int v = com.elnevia.cjbem.pos.R.id.expense_view_v;
    public static final int w = com.elnevia.cjbem.pos.R.id.expense_text_w;
    public static final int x = com.elnevia.cjbem.pos.R.id.expense_view_x;
    public static final int B = com.elnevia.cjbem.pos.R.id.expense_view_B;
    public static final int G = com.elnevia.cjbem.pos.R.id.expense_view_G;
    public static final int J = com.elnevia.cjbem.pos.R.id.expense_view_J;
    public static final int L = com.elnevia.cjbem.pos.R.id.expense_current_number_view;
    public static final int Q = com.elnevia.cjbem.pos.R.id.expense_expression_view;
    public static final int T = com.elnevia.cjbem.pos.R.id.expense_amount_input;
    public static final int U = com.elnevia.cjbem.pos.R.id.expense_input_U;
    public static final int Z = com.elnevia.cjbem.pos.R.id.expense_text_Z;
    public static final int a0 = com.elnevia.cjbem.pos.R.id.expense_date_picker;
    public static final int f0 = com.elnevia.cjbem.pos.R.id.expense_view_f0;
    public static final int g0 = com.elnevia.cjbem.pos.R.id.expense_currency;
    public static final int j0 = com.elnevia.cjbem.pos.R.id.expense_text_j0;

    /**
     * Private, so the class serves only as a holder of the constants.
     */
    private vs5() {
    }
}
