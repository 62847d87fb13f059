package com.synevik.library;

/**
 * A variant whose stock is low (from StateValue.lowStock, keyed "itemId__variantId"), as the low
 * stock and overview pages build it; the report fragments read it as {@link d64}.
 */
public final class LowStockItem extends d64 {
    public LowStockItem(String itemId, String variantId, float quantity) {
        super(itemId, variantId, quantity);
    }

    public final String getItemId() {
        return a();
    }

    public final String getVariantId() {
        return c();
    }

    public final float getQuantity() {
        return b();
    }
}
