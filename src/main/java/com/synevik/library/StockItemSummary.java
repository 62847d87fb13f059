package com.synevik.library;

/**
 * The quantity sold of one item over a set of sales, as the overview and top stocks pages add it
 * up; the report fragments read it as {@link gv7}.
 */
public final class StockItemSummary extends gv7 {
    public StockItemSummary(String itemId, String name, double quantity) {
        super(itemId, name, quantity);
    }

    public final String getItemId() {
        return c();
    }

    public final String getName() {
        return a();
    }

    public final double getQuantity() {
        return b();
    }

    public final void setQuantity(double quantity) {
        d(quantity);
    }
}
