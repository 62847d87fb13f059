package com.synevik.library;

/**
 * The salescounter module's layouts under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class tu5 {
    public static final int a = com.elnevia.cjbem.pos.R.layout.counter_layout_a;
    public static final int b = com.elnevia.cjbem.pos.R.layout.counter_layout_b;
    public static final int c = com.elnevia.cjbem.pos.R.layout.counter_layout_c;
    public static final int d = com.elnevia.cjbem.pos.R.layout.activity_status;
    public static final int e = com.elnevia.cjbem.pos.R.layout.counter_layout_e;
    /**
     * f and i point at layouts whose names come from other screens' sheets, so renaming those
     * layouts means updating these fields as well.
     */
    public static final int f = com.elnevia.cjbem.pos.R.layout.sheet_sales_counter_single_tap_grid_adapter_f;
    public static final int h = com.elnevia.cjbem.pos.R.layout.counter_layout_h;
    public static final int i = com.elnevia.cjbem.pos.R.layout.sheet_edit_sale_activity_i;
    public static final int r = com.elnevia.cjbem.pos.R.layout.counter_layout_r;
    public static final int s = com.elnevia.cjbem.pos.R.layout.counter_layout_s;
    public static final int u = com.elnevia.cjbem.pos.R.layout.counter_layout_u;
    public static final int v = com.elnevia.cjbem.pos.R.layout.counter_layout_v;
    public static final int w = com.elnevia.cjbem.pos.R.layout.counter_layout_w;
    public static final int x = com.elnevia.cjbem.pos.R.layout.counter_layout_x;
    public static final int A = com.elnevia.cjbem.pos.R.layout.item_sales_counter_single_tap_grid;
    public static final int B = com.elnevia.cjbem.pos.R.layout.counter_layout_cap_b;
    public static final int H = com.elnevia.cjbem.pos.R.layout.counter_layout_cap_h;
    public static final int I = com.elnevia.cjbem.pos.R.layout.counter_layout_cap_i;
    public static final int J = com.elnevia.cjbem.pos.R.layout.counter_layout_cap_j;

    /**
     * The private constructor keeps this class a holder of constants only.
     */
    private tu5() {
    }
}
