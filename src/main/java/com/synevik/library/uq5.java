package com.synevik.library;

/**
 * The customer module's drawables under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class uq5 {
    public static final int a = com.elnevia.cjbem.pos.R.drawable.customer_ic_a;

    private uq5() {
    }
}
