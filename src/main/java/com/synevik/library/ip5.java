package com.synevik.library;

/**
 * The printer module's colours under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class ip5 {
    public static final int a = com.elnevia.cjbem.pos.R.color.printer_color_a;

    private ip5() {
    }
}
