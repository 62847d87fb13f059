package com.synevik.library;

/**
 * The buy module's layouts under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class hu5 {
    public static final int a = com.elnevia.cjbem.pos.R.layout.activity_buy_hardware;

    private hu5() {
    }
}
