package com.synevik.library;

/**
 * The staff module's layouts under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class vu5 {
    public static final int a = com.elnevia.cjbem.pos.R.layout.activity_staff_manager;
    public static final int b = com.elnevia.cjbem.pos.R.layout.sheet_staff_manager_activity_b;
    public static final int c = com.elnevia.cjbem.pos.R.layout.fragment_add_staff;

    private vu5() {
    }
}
