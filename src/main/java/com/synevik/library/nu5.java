package com.synevik.library;

/**
 * The park module's layouts under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class nu5 {
    public static final int a = com.elnevia.cjbem.pos.R.layout.fragment_park_base_button;
    public static final int b = com.elnevia.cjbem.pos.R.layout.item_parked;

    private nu5() {
    }
}
