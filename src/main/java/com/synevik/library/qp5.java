package com.synevik.library;

/**
 * The storefront module's colours under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class qp5 {
    public static final int a = com.elnevia.cjbem.pos.R.color.storefront_color_a;
    public static final int b = com.elnevia.cjbem.pos.R.color.storefront_color_b;
    public static final int c = com.elnevia.cjbem.pos.R.color.storefront_color_c;
    public static final int d = com.elnevia.cjbem.pos.R.color.storefront_color_d;
    public static final int i = com.elnevia.cjbem.pos.R.color.storefront_color_i;
    public static final int j = com.elnevia.cjbem.pos.R.color.storefront_color_j;

    private qp5() {
    }
}
