package com.synevik.library;

/**
 * The main module's colours under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class gp5 {
    public static final int a = com.elnevia.cjbem.pos.R.color.onboarding_accent;
    public static final int b = com.elnevia.cjbem.pos.R.color.shimmer_highlight;
    public static final int d = com.elnevia.cjbem.pos.R.color.main_color_d;

    private gp5() {
    }
}
