package com.synevik.library;

/**
 * The business module's drawables under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class sq5 {
    public static final int a = com.elnevia.cjbem.pos.R.drawable.ic_dialog_warning;
    public static final int c = com.elnevia.cjbem.pos.R.drawable.ic_dialog_trial;
    public static final int d = com.elnevia.cjbem.pos.R.drawable.ic_decimal_off;
    public static final int e = com.elnevia.cjbem.pos.R.drawable.ic_decimal_on;
    public static final int g = com.elnevia.cjbem.pos.R.drawable.ic_dialog_info;

    private sq5() {
    }
}
