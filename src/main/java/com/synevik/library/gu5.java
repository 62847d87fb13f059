package com.synevik.library;

/**
 * The business module's layouts under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class gu5 {
    public static final int a = com.elnevia.cjbem.pos.R.layout.activity_create_business;
    public static final int b = com.elnevia.cjbem.pos.R.layout.activity_delete;
    public static final int c = com.elnevia.cjbem.pos.R.layout.activity_settings;
    public static final int d = com.elnevia.cjbem.pos.R.layout.activity_subscription;
    public static final int e = com.elnevia.cjbem.pos.R.layout.business_layout_e;
    public static final int f = com.elnevia.cjbem.pos.R.layout.sheet_business_basic_details_fragment_f;
    public static final int g = com.elnevia.cjbem.pos.R.layout.dialog_settings_activity_g;
    public static final int h = com.elnevia.cjbem.pos.R.layout.dialog_settings_activity_h;
    public static final int i = com.elnevia.cjbem.pos.R.layout.dialog_payment_settings_fragment_i;
    public static final int j = com.elnevia.cjbem.pos.R.layout.dialog_settings_fragment_j;
    public static final int l = com.elnevia.cjbem.pos.R.layout.sheet_create_business_activity_l;
    public static final int m = com.elnevia.cjbem.pos.R.layout.sheet_create_business_activity_m;
    public static final int n = com.elnevia.cjbem.pos.R.layout.sheet_create_business_activity_n;
    public static final int o = com.elnevia.cjbem.pos.R.layout.sheet_create_business_activity_o;
    public static final int p = com.elnevia.cjbem.pos.R.layout.sheet_subscription_activity_p;
    public static final int q = com.elnevia.cjbem.pos.R.layout.fragment_payment_settings;
    public static final int r = com.elnevia.cjbem.pos.R.layout.fragment_settings;

    private gu5() {
    }
}
