package com.synevik.library;

/**
 * The park module's view ids under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class xs5 {
    public static final int b = com.elnevia.cjbem.pos.R.id.park_go_back_home_button;
    public static final int c = com.elnevia.cjbem.pos.R.id.park_view_c;
    public static final int e = com.elnevia.cjbem.pos.R.id.park_bottom_sheet;
    public static final int f = com.elnevia.cjbem.pos.R.id.park_open_phone_codes_button;
    public static final int g = com.elnevia.cjbem.pos.R.id.park_type_view;
    public static final int h = com.elnevia.cjbem.pos.R.id.park_phone_view;
    public static final int i = com.elnevia.cjbem.pos.R.id.park_is_enabled;
    public static final int j = com.elnevia.cjbem.pos.R.id.park_name_view;
    public static final int k = com.elnevia.cjbem.pos.R.id.park_email_view;
    public static final int q = com.elnevia.cjbem.pos.R.id.park_submit_park_button;
    public static final int y = com.elnevia.cjbem.pos.R.id.park_check_box;

    private xs5() {
    }
}
