package com.synevik.library;

/**
 * The receiptsaudi module's layouts under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class ru5 {
    public static final int a = com.elnevia.cjbem.pos.R.layout.activity_receipt_a;
    public static final int b = com.elnevia.cjbem.pos.R.layout.dialog_receipt_activity_b;
    public static final int d = com.elnevia.cjbem.pos.R.layout.dialog_receipt_activity_d;
    public static final int e = com.elnevia.cjbem.pos.R.layout.dialog_receipt_activity_e_e;
    public static final int f = com.elnevia.cjbem.pos.R.layout.dialog_receipt_activity_f_f;
    public static final int h = com.elnevia.cjbem.pos.R.layout.fragment_transactions_base_h;
    public static final int j = com.elnevia.cjbem.pos.R.layout.receipt_saudi_layout_j;
    public static final int k = com.elnevia.cjbem.pos.R.layout.receipt_saudi_layout_k;
    public static final int s = com.elnevia.cjbem.pos.R.layout.receipt_saudi_layout_s;
    public static final int t = com.elnevia.cjbem.pos.R.layout.receipt_saudi_layout_t;
    public static final int u = com.elnevia.cjbem.pos.R.layout.receipt_saudi_layout_u;
    public static final int v = com.elnevia.cjbem.pos.R.layout.receipt_saudi_layout_v;

    private ru5() {
    }
}
