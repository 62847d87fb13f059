package com.synevik.library;

/**
 * The expense module's colours under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class fp5 {
    public static final int b = com.elnevia.cjbem.pos.R.color.expense_color_b;
    public static final int d = com.elnevia.cjbem.pos.R.color.expense_color_d;
    public static final int f = com.elnevia.cjbem.pos.R.color.expense_color_f;
    public static final int g = com.elnevia.cjbem.pos.R.color.expense_color_g;

    private fp5() {
    }
}
