package com.synevik.library;

/**
 * The receiptsaudi module's colours under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class lp5 {
    public static final int a = com.elnevia.cjbem.pos.R.color.receipt_saudi_color_a;
    public static final int h = com.elnevia.cjbem.pos.R.color.receipt_saudi_color_h;
    public static final int i = com.elnevia.cjbem.pos.R.color.receipt_saudi_color_i;

    private lp5() {
    }
}
