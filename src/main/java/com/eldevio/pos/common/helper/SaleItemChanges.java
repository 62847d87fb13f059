/*
 * Holds a quantity added to a sale item and a flag telling whether that item should be reset,
 * which stay 0.0 and false until the setters are called.
 */
package com.eldevio.pos.common.helper;

/**
 * Helper class to return new item data and reset instructions
 *
 */
public final class SaleItemChanges {
    private double itemQuantityAdded;
    private boolean shouldResetItem;

    public final double getItemQuantityAdded() {
        return itemQuantityAdded;
    }

    public final boolean getShouldResetItem() {
        return shouldResetItem;
    }

    public final void setItemQuantityAdded(double itemQuantityAdded) {
        this.itemQuantityAdded = itemQuantityAdded;
    }

    public final void setShouldResetItem(boolean shouldResetItem) {
        this.shouldResetItem = shouldResetItem;
    }
}
