/*
 * Gives the purchase module's callers short names for the app's R.id entries, so a caller writes
 * at5.v0 where the layout id is purchase_cost. Each field holds one R.id value, and the private
 * constructor keeps the class from being instantiated.
 */
package com.synevik.library;

/**
 * The purchase module's view ids under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class at5 {
    /**
     * Most short names repeat the entry's suffix: a points at purchase_view_a, i at
     * purchase_text_i, and L0 at purchase_button_L0.
     */
    public static final int a = com.elnevia.cjbem.pos.R.id.purchase_view_a;
    public static final int b = com.elnevia.cjbem.pos.R.id.purchase_view_b;
    public static final int e = com.elnevia.cjbem.pos.R.id.purchase_view_e;
    public static final int i = com.elnevia.cjbem.pos.R.id.purchase_text_i;
    public static final int k = com.elnevia.cjbem.pos.R.id.purchase_view_k;
    public static final int l = com.elnevia.cjbem.pos.R.id.purchase_view_l;
    public static final int m = com.elnevia.cjbem.pos.R.id.purchase_view_m;
    public static final int u = com.elnevia.cjbem.pos.R.id.purchase_view_u;
    public static final int v = com.elnevia.cjbem.pos.R.id.purchase_view_v;
    public static final int I = com.elnevia.cjbem.pos.R.id.purchase_view_I;
    public static final int V = com.elnevia.cjbem.pos.R.id.purchase_text_V;
    public static final int a0 = com.elnevia.cjbem.pos.R.id.purchase_view_a0;
    public static final int b0 = com.elnevia.cjbem.pos.R.id.purchase_view_b0;
    public static final int n0 = com.elnevia.cjbem.pos.R.id.purchase_text_n0;
    /**
     * A few names point at entries named for their content instead of their letters: o0 the unit
     * string, v0 the cost, X0 the price and I1 the currency.
     */
    public static final int o0 = com.elnevia.cjbem.pos.R.id.purchase_unit_string;
    public static final int v0 = com.elnevia.cjbem.pos.R.id.purchase_cost;
    public static final int w0 = com.elnevia.cjbem.pos.R.id.purchase_view_w0;
    public static final int x0 = com.elnevia.cjbem.pos.R.id.purchase_text_x0;
    public static final int y0 = com.elnevia.cjbem.pos.R.id.purchase_text_y0;
    public static final int L0 = com.elnevia.cjbem.pos.R.id.purchase_button_L0;
    public static final int M0 = com.elnevia.cjbem.pos.R.id.purchase_view_M0;
    public static final int N0 = com.elnevia.cjbem.pos.R.id.purchase_view_N0;
    public static final int S0 = com.elnevia.cjbem.pos.R.id.purchase_button_S0;
    public static final int V0 = com.elnevia.cjbem.pos.R.id.purchase_view_V0;
    public static final int W0 = com.elnevia.cjbem.pos.R.id.purchase_input_W0;
    public static final int X0 = com.elnevia.cjbem.pos.R.id.purchase_price;
    public static final int b1 = com.elnevia.cjbem.pos.R.id.purchase_input_b1;
    public static final int e1 = com.elnevia.cjbem.pos.R.id.purchase_view_e1;
    public static final int l1 = com.elnevia.cjbem.pos.R.id.purchase_view_l1;
    public static final int m1 = com.elnevia.cjbem.pos.R.id.purchase_view_m1;
    public static final int s1 = com.elnevia.cjbem.pos.R.id.purchase_view_s1;
    public static final int H1 = com.elnevia.cjbem.pos.R.id.purchase_view_H1;
    public static final int I1 = com.elnevia.cjbem.pos.R.id.purchase_currency;
    /**
     * A new short name is one more field pointing at its R.id entry; if an entry here is renamed
     * or removed in the resources, this class stops compiling until its field follows.
     */
    public static final int J1 = com.elnevia.cjbem.pos.R.id.purchase_text_J1;

    private at5() {
    }
}
