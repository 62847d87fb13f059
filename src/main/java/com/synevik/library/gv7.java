package com.synevik.library;

/**
 * One sold item of the reports v2 (its readable form is {@link StockItemSummary}): a() its name,
 * b() the quantity sold, c() its id.
 */
public class gv7 {
    private final String itemId;
    private final String name;
    private double quantity;

    public gv7(String itemId, String name, double quantity) {
        this.itemId = itemId;
        this.name = name;
        this.quantity = quantity;
    }

    public final String a() {
        return name;
    }

    public final double b() {
        return quantity;
    }

    public final String c() {
        return itemId;
    }

    public final void d(double quantity) {
        this.quantity = quantity;
    }
}
