package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class StockLayouts {
    public static final int stockItem = com.elnevia.cjbem.pos.R.layout.stock_item;

    private StockLayouts() {
    }
}
