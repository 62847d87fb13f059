package com.synevik.library;

/**
 * The report module's drawables under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class cr5 {
    public static final int a = com.elnevia.cjbem.pos.R.drawable.report_ic_a;
    public static final int b = com.elnevia.cjbem.pos.R.drawable.report_ic_b;
    public static final int c = com.elnevia.cjbem.pos.R.drawable.report_ic_c;
    public static final int d = com.elnevia.cjbem.pos.R.drawable.report_ic_d;
    public static final int e = com.elnevia.cjbem.pos.R.drawable.report_ic_e;
    public static final int f = com.elnevia.cjbem.pos.R.drawable.report_ic_f;
    public static final int g = com.elnevia.cjbem.pos.R.drawable.report_ic_g;
    public static final int h = com.elnevia.cjbem.pos.R.drawable.report_ic_h;

    private cr5() {
    }
}
