package com.synevik.library;

/**
 * The inventory module's drawables under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class rq5 {
    public static final int a = com.elnevia.cjbem.pos.R.drawable.inventory_ic_a;
    public static final int b = com.elnevia.cjbem.pos.R.drawable.inventory_ic_b;
    public static final int c = com.elnevia.cjbem.pos.R.drawable.inventory_ic_c;
    public static final int d = com.elnevia.cjbem.pos.R.drawable.inventory_ic_d;
    public static final int e = com.elnevia.cjbem.pos.R.drawable.inventory_ic_e;
    public static final int x = com.elnevia.cjbem.pos.R.drawable.inventory_ic_x;
    public static final int y = com.elnevia.cjbem.pos.R.drawable.inventory_ic_y;
    public static final int A = com.elnevia.cjbem.pos.R.drawable.inventory_ic_cap_a;

    private rq5() {
    }
}
