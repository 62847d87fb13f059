package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class StockColors {
    public static final int expiryDate = com.elnevia.cjbem.pos.R.color.expiry_date;
    public static final int lowStockPrice = com.elnevia.cjbem.pos.R.color.low_stock_price;
    public static final int orderCount = com.elnevia.cjbem.pos.R.color.order_count;

    private StockColors() {
    }
}
