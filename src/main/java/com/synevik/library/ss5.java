package com.synevik.library;

/**
 * The buy module's view ids under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class ss5 {
    public static final int d = com.elnevia.cjbem.pos.R.id.buy_view_d;
    public static final int f = com.elnevia.cjbem.pos.R.id.buy_view_f;
    public static final int g = com.elnevia.cjbem.pos.R.id.buy_recycler_view;
    public static final int j = com.elnevia.cjbem.pos.R.id.buy_toolbar;

    private ss5() {
    }
}
