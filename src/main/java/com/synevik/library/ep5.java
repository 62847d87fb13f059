package com.synevik.library;

/**
 * The customer module's colours under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class ep5 {
    public static final int a = com.elnevia.cjbem.pos.R.color.customer_color_a;
    public static final int b = com.elnevia.cjbem.pos.R.color.customer_color_b;
    public static final int c = com.elnevia.cjbem.pos.R.color.customer_color_c;

    private ep5() {
    }
}
