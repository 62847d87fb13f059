package com.synevik.library;

/**
 * The purchase module's layouts under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class pu5 {
    public static final int a = com.elnevia.cjbem.pos.R.layout.purchase_layout_a;
    public static final int b = com.elnevia.cjbem.pos.R.layout.purchase_layout_b;
    public static final int c = com.elnevia.cjbem.pos.R.layout.purchase_layout_c;
    public static final int d = com.elnevia.cjbem.pos.R.layout.purchase_layout_d;
    public static final int e = com.elnevia.cjbem.pos.R.layout.purchase_layout_e;
    public static final int h = com.elnevia.cjbem.pos.R.layout.purchase_layout_h;
    public static final int i = com.elnevia.cjbem.pos.R.layout.purchase_layout_i;
    public static final int j = com.elnevia.cjbem.pos.R.layout.purchase_layout_j;
    public static final int k = com.elnevia.cjbem.pos.R.layout.sheet_add_purchase_activity_k;
    public static final int l = com.elnevia.cjbem.pos.R.layout.purchase_layout_l;
    public static final int v = com.elnevia.cjbem.pos.R.layout.purchase_layout_v;
    public static final int w = com.elnevia.cjbem.pos.R.layout.purchase_layout_w;

    private pu5() {
    }
}
