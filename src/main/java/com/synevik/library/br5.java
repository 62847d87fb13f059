package com.synevik.library;

/**
 * The receiptsaudi module's drawables under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class br5 {
    public static final int b = com.elnevia.cjbem.pos.R.drawable.receipt_saudi_ic_b;

    private br5() {
    }
}
