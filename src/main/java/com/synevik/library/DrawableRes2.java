package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class DrawableRes2 {
    public static final int EMPTY = com.elnevia.cjbem.pos.R.drawable.empty;
    public static final int SEARCH = com.elnevia.cjbem.pos.R.drawable.search;
    public static final int ic_customer_data = com.elnevia.cjbem.pos.R.drawable.ic_customer_data;
    public static final int ic_debug_item = com.elnevia.cjbem.pos.R.drawable.ic_debug_item;
    public static final int ic_file_default = com.elnevia.cjbem.pos.R.drawable.ic_file_default;
    public static final int ic_file_generic = com.elnevia.cjbem.pos.R.drawable.ic_file_generic;
    public static final int ic_status_delivered = com.elnevia.cjbem.pos.R.drawable.ic_status_delivered;
    public static final int ic_status_pending = com.elnevia.cjbem.pos.R.drawable.ic_status_pending;
    public static final int ic_status_read = com.elnevia.cjbem.pos.R.drawable.ic_status_read;

    private DrawableRes2() {
    }
}
