package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class TableResourceIds {
    public static final int cooking_count = com.elnevia.cjbem.pos.R.id.cooking_count;
    public static final int order_container = com.elnevia.cjbem.pos.R.id.order_container;
    public static final int order_time = com.elnevia.cjbem.pos.R.id.order_time;
    public static final int ready_count = com.elnevia.cjbem.pos.R.id.ready_count;
    public static final int table_label = com.elnevia.cjbem.pos.R.id.table_label;
    public static final int table_name = com.elnevia.cjbem.pos.R.id.table_name;
    public static final int table_shape = com.elnevia.cjbem.pos.R.id.table_shape;
    public static final int waiting_count = com.elnevia.cjbem.pos.R.id.waiting_count;

    private TableResourceIds() {
    }
}
