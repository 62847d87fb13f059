package com.synevik.library;

/**
 * The report module's colours under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class np5 {
    public static final int a = com.elnevia.cjbem.pos.R.color.report_color_a;
    public static final int b = com.elnevia.cjbem.pos.R.color.report_color_b;
    public static final int c = com.elnevia.cjbem.pos.R.color.report_color_c;
    public static final int d = com.elnevia.cjbem.pos.R.color.report_color_d;
    public static final int e = com.elnevia.cjbem.pos.R.color.report_color_e;
    public static final int f = com.elnevia.cjbem.pos.R.color.report_color_f;
    public static final int g = com.elnevia.cjbem.pos.R.color.report_color_g;
    public static final int h = com.elnevia.cjbem.pos.R.color.report_color_h;
    public static final int i = com.elnevia.cjbem.pos.R.color.report_color_i;
    public static final int k = com.elnevia.cjbem.pos.R.color.report_color_k;
    public static final int l = com.elnevia.cjbem.pos.R.color.report_color_l;
    public static final int m = com.elnevia.cjbem.pos.R.color.report_color_m;
    public static final int n = com.elnevia.cjbem.pos.R.color.report_color_n;
    public static final int o = com.elnevia.cjbem.pos.R.color.report_color_o;
    public static final int q = com.elnevia.cjbem.pos.R.color.report_color_q;
    public static final int r = com.elnevia.cjbem.pos.R.color.report_color_r;
    public static final int s = com.elnevia.cjbem.pos.R.color.report_color_s;

    private np5() {
    }
}
