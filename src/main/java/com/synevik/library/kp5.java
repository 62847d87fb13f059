package com.synevik.library;

/**
 * The receipt module's colours under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class kp5 {
    public static final int a = com.elnevia.cjbem.pos.R.color.receipt_color_a;
    public static final int e = com.elnevia.cjbem.pos.R.color.receipt_color_e;
    public static final int f = com.elnevia.cjbem.pos.R.color.receipt_color_f;

    private kp5() {
    }
}
