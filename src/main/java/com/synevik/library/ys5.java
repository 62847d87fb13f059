package com.synevik.library;

/**
 * The printer module's view ids under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class ys5 {
    public static final int a = com.elnevia.cjbem.pos.R.id.printer_open_printer_button;
    public static final int n = com.elnevia.cjbem.pos.R.id.printer_view_n;
    public static final int B = com.elnevia.cjbem.pos.R.id.printer_view_B;
    public static final int n0 = com.elnevia.cjbem.pos.R.id.printer_recycler_view;
    public static final int A0 = com.elnevia.cjbem.pos.R.id.printer_subtitle_view;
    public static final int E0 = com.elnevia.cjbem.pos.R.id.printer_view_E0;
    public static final int F0 = com.elnevia.cjbem.pos.R.id.printer_toolbar;

    private ys5() {
    }
}
