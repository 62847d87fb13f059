package com.synevik.library;

/**
 * The purchase module's drawables under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class yq5 {
    public static final int a = com.elnevia.cjbem.pos.R.drawable.purchase_ic_a;
    public static final int f = com.elnevia.cjbem.pos.R.drawable.purchase_ic_f;

    private yq5() {
    }
}
