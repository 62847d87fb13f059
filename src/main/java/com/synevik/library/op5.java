package com.synevik.library;

/**
 * The salescounter module's colours under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class op5 {
    public static final int a = com.elnevia.cjbem.pos.R.color.counter_color_a;
    public static final int b = com.elnevia.cjbem.pos.R.color.counter_color_b;
    public static final int e = com.elnevia.cjbem.pos.R.color.counter_color_e;
    public static final int g = com.elnevia.cjbem.pos.R.color.counter_color_g;
    public static final int j = com.elnevia.cjbem.pos.R.color.counter_color_j;

    private op5() {
    }
}
