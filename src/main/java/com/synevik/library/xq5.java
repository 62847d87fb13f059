package com.synevik.library;

/**
 * The printer module's drawables under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class xq5 {
    public static final int a = com.elnevia.cjbem.pos.R.drawable.printer_ic_a;
    public static final int b = com.elnevia.cjbem.pos.R.drawable.printer_ic_b;
    public static final int c = com.elnevia.cjbem.pos.R.drawable.printer_ic_c;
    public static final int d = com.elnevia.cjbem.pos.R.drawable.printer_ic_d;

    private xq5() {
    }
}
