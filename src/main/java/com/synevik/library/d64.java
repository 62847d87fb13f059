package com.synevik.library;

/**
 * One low-stock line of the reports v2 (its readable form is {@link LowStockItem}): a() the item
 * id, c() the variant id, b() the quantity left.
 */
public class d64 {
    private final String itemId;
    private final String variantId;
    private final float quantity;

    public d64(String itemId, String variantId, float quantity) {
        this.itemId = itemId;
        this.variantId = variantId;
        this.quantity = quantity;
    }

    public final String a() {
        return itemId;
    }

    public final float b() {
        return quantity;
    }

    public final String c() {
        return variantId;
    }
}
