package com.synevik.library;

/**
 * The purchase module's colours under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class jp5 {
    public static final int a = com.elnevia.cjbem.pos.R.color.purchase_color_a;
    public static final int b = com.elnevia.cjbem.pos.R.color.purchase_color_b;
    public static final int d = com.elnevia.cjbem.pos.R.color.purchase_color_d;
    public static final int e = com.elnevia.cjbem.pos.R.color.purchase_color_e;

    private jp5() {
    }
}
