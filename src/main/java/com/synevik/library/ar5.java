package com.synevik.library;

/**
 * The receipt module's drawables under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class ar5 {
    public static final int b = com.elnevia.cjbem.pos.R.drawable.receipt_ic_b;
    public static final int c = com.elnevia.cjbem.pos.R.drawable.receipt_ic_c;
    public static final int d = com.elnevia.cjbem.pos.R.drawable.receipt_ic_d;
    public static final int e = com.elnevia.cjbem.pos.R.drawable.receipt_ic_e;
    public static final int f = com.elnevia.cjbem.pos.R.drawable.receipt_ic_f;
    public static final int g = com.elnevia.cjbem.pos.R.drawable.receipt_ic_g;
    public static final int h = com.elnevia.cjbem.pos.R.drawable.receipt_ic_h;
    public static final int i = com.elnevia.cjbem.pos.R.drawable.receipt_ic_i;
    public static final int j = com.elnevia.cjbem.pos.R.drawable.receipt_ic_j;
    public static final int k = com.elnevia.cjbem.pos.R.drawable.receipt_bg_k;
    public static final int l = com.elnevia.cjbem.pos.R.drawable.receipt_bg_l;
    public static final int m = com.elnevia.cjbem.pos.R.drawable.receipt_bg_m;
    public static final int n = com.elnevia.cjbem.pos.R.drawable.receipt_bg_n;

    private ar5() {
    }
}
