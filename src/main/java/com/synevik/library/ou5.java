package com.synevik.library;

/**
 * The printer module's layouts under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class ou5 {
    public static final int b = com.elnevia.cjbem.pos.R.layout.activity_printer_home;
    public static final int g = com.elnevia.cjbem.pos.R.layout.fragment_manage_printer;
    public static final int j = com.elnevia.cjbem.pos.R.layout.item_add_bluetooth_printer_fragment;
    public static final int k = com.elnevia.cjbem.pos.R.layout.printer_layout_k;

    private ou5() {
    }
}
