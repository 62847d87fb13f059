package com.synevik.library;

/**
 * The common module's colours under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class dp5 {
    public static final int a = com.elnevia.cjbem.pos.R.color.common_color_a;
    public static final int b = com.elnevia.cjbem.pos.R.color.common_color_b;
    public static final int d = com.elnevia.cjbem.pos.R.color.common_color_d;
    public static final int j = com.elnevia.cjbem.pos.R.color.common_color_j;
    public static final int m = com.elnevia.cjbem.pos.R.color.common_color_m;
    public static final int u = com.elnevia.cjbem.pos.R.color.common_color_u;
    public static final int w = com.elnevia.cjbem.pos.R.color.common_color_w;
    public static final int A = com.elnevia.cjbem.pos.R.color.common_color_A;

    private dp5() {
    }
}
