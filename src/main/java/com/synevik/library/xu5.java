package com.synevik.library;

/**
 * The tm module's layouts under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class xu5 {
    public static final int a = com.elnevia.cjbem.pos.R.layout.activity_table;
    public static final int b = com.elnevia.cjbem.pos.R.layout.tables_layout_b;
    public static final int c = com.elnevia.cjbem.pos.R.layout.sheet_table_counter_activity_c;
    public static final int d = com.elnevia.cjbem.pos.R.layout.tables_layout_d;
    public static final int f = com.elnevia.cjbem.pos.R.layout.sheet_table_activity_f;
    public static final int h = com.elnevia.cjbem.pos.R.layout.sheet_table_activity_h;
    public static final int n = com.elnevia.cjbem.pos.R.layout.item_table;

    private xu5() {
    }
}
