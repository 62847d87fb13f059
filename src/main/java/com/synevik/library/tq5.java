package com.synevik.library;

/**
 * The common module's colours under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class tq5 {
    public static final int q = com.elnevia.cjbem.pos.R.color.common_color_q;
    public static final int r = com.elnevia.cjbem.pos.R.color.common_color_r;

    private tq5() {
    }
}
