/*
 * Records a sold item by item id, variant id, title, quantity and a price that may be absent. The
 * item and variant ids start empty and reject null, while title and price accept null.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSaleEntry {
    private String itemId = "";
    /**
     * A boxed Double, so a missing price stays null rather than 0.0; callers that unbox getPrice()
     * into a double get a NullPointerException when it was never set.
     */
    private Double price;
    private double quantity;
    private String title;
    private String variantId = "";

    public final String getItemId() {
        return this.itemId;
    }

    public final Double getPrice() {
        return this.price;
    }

    public final double getQuantity() {
        return this.quantity;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getVariantId() {
        return this.variantId;
    }

    public final void setItemId(String itemId) {
        Intrinsics.checkNotNullParameter(itemId, "<set-?>");
        this.itemId = itemId;
    }

    public final void setPrice(Double price) {
        this.price = price;
    }

    public final void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setVariantId(String variantId) {
        Intrinsics.checkNotNullParameter(variantId, "<set-?>");
        this.variantId = variantId;
    }

}
