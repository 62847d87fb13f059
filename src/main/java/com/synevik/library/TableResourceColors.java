package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class TableResourceColors {
    public static final int table_empty = com.elnevia.cjbem.pos.R.color.table_empty;
    public static final int table_empty_text = com.elnevia.cjbem.pos.R.color.table_empty_text;
    public static final int table_occupied = com.elnevia.cjbem.pos.R.color.table_occupied;
    public static final int table_occupied_text = com.elnevia.cjbem.pos.R.color.table_occupied_text;

    private TableResourceColors() {
    }
}
