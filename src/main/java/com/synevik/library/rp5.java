package com.synevik.library;

/**
 * The tm module's colours under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class rp5 {
    public static final int a = com.elnevia.cjbem.pos.R.color.tables_color_a;

    private rp5() {
    }
}
