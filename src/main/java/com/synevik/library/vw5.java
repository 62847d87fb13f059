package com.synevik.library;

/**
 * The tm module's strings under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class vw5 {
    public static final int e = com.elnevia.cjbem.pos.R.string.table_add;
    public static final int f = com.elnevia.cjbem.pos.R.string.table_cancel;
    public static final int h = com.elnevia.cjbem.pos.R.string.table_order_missing;
    public static final int k = com.elnevia.cjbem.pos.R.string.table_tab_orders;
    public static final int l = com.elnevia.cjbem.pos.R.string.table_no_changes;
    public static final int m = com.elnevia.cjbem.pos.R.string.table_status_kitchen;
    public static final int n = com.elnevia.cjbem.pos.R.string.table_status_dine_in;
    public static final int o = com.elnevia.cjbem.pos.R.string.table_order_sent_to;
    public static final int p = com.elnevia.cjbem.pos.R.string.table_delete_space_title;
    public static final int q = com.elnevia.cjbem.pos.R.string.table_no_items;
    public static final int s = com.elnevia.cjbem.pos.R.string.table_enter_name;
    public static final int t = com.elnevia.cjbem.pos.R.string.table_update;
    public static final int u = com.elnevia.cjbem.pos.R.string.table_delete;

    private vw5() {
    }
}
