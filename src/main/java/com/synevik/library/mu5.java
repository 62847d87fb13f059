package com.synevik.library;

/**
 * The main module's layouts under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class mu5 {
    public static final int a = com.elnevia.cjbem.pos.R.layout.activity_home_base;
    public static final int b = com.elnevia.cjbem.pos.R.layout.activity_landing_base_v2;
    public static final int d = com.elnevia.cjbem.pos.R.layout.content_home_base;
    public static final int i = com.elnevia.cjbem.pos.R.layout.sheet_currency_picker;
    public static final int j = com.elnevia.cjbem.pos.R.layout.fragment_placeholder;
    public static final int k = com.elnevia.cjbem.pos.R.layout.fragment_more_base;

    private mu5() {
    }
}
