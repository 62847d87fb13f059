package com.synevik.library;

/**
 * The staff module's strings under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class tw5 {
    public static final int d = com.elnevia.cjbem.pos.R.string.staff_delete_message;
    public static final int f = com.elnevia.cjbem.pos.R.string.staff_enter_name;
    public static final int j = com.elnevia.cjbem.pos.R.string.staff_add_title;
    public static final int k = com.elnevia.cjbem.pos.R.string.staff_invalid_email;
    public static final int m = com.elnevia.cjbem.pos.R.string.staff_edit_title;
    public static final int o = com.elnevia.cjbem.pos.R.string.staff_delete;
    public static final int p = com.elnevia.cjbem.pos.R.string.staff_owner_email;
    public static final int q = com.elnevia.cjbem.pos.R.string.staff_delete_title;
    public static final int r = com.elnevia.cjbem.pos.R.string.staff_help_site;
    public static final int s = com.elnevia.cjbem.pos.R.string.staff_white_label_id;
    public static final int v = com.elnevia.cjbem.pos.R.string.staff_cancel;
    public static final int F = com.elnevia.cjbem.pos.R.string.staff_invite_sent;
    public static final int G = com.elnevia.cjbem.pos.R.string.staff_support_updated;
    public static final int H = com.elnevia.cjbem.pos.R.string.staff_limit_reached;

    private tw5() {
    }
}
