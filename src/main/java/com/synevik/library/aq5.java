package com.synevik.library;

/**
 * The inventory module's colours under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class aq5 {
    public static final int a = com.elnevia.cjbem.pos.R.color.inventory_color_a;
    public static final int e = com.elnevia.cjbem.pos.R.color.inventory_color_e;
    public static final int g = com.elnevia.cjbem.pos.R.color.inventory_color_g;
    public static final int h = com.elnevia.cjbem.pos.R.color.inventory_color_h;
    public static final int k = com.elnevia.cjbem.pos.R.color.inventory_color_k;
    public static final int q = com.elnevia.cjbem.pos.R.color.inventory_color_q;
    public static final int t = com.elnevia.cjbem.pos.R.color.inventory_color_t;
    public static final int u = com.elnevia.cjbem.pos.R.color.inventory_color_u;

    private aq5() {
    }
}
