package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class StockIds {
    public static final int stockBadge = com.elnevia.cjbem.pos.R.id.stock_badge;
    public static final int stockDetail = com.elnevia.cjbem.pos.R.id.stock_detail;
    public static final int stockName = com.elnevia.cjbem.pos.R.id.stock_name;

    private StockIds() {
    }
}
