package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class TableResourceLayouts {
    public static final int item_table = com.elnevia.cjbem.pos.R.layout.item_table_card;

    private TableResourceLayouts() {
    }
}
