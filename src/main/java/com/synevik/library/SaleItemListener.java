package com.synevik.library;

import com.eldevio.pos.common.model.SaleItemModifier;

import java.util.List;

/**
 * Changes to one line of the cart, made in the cart's item list (SaleItemAdapter). The adapter's
 * short names hand on to the cart's (BillingBaseFragment) names.
 */
public interface SaleItemListener {
    void onItemRemoved(String id);

    void onItemQuantityChanged(String id, double quantity);

    /** Sets the line's discount, a percentage or an amount. */
    void onItemDeleted(String id, boolean isPercentage, double value);

    /** Takes the line's discount off. */
    void onItemCleared(String id);

    /** Marks the line as a gift. */
    void onItemSelected(String id);

    /** Marks the line as free. */
    void onItemDiscountChanged(String id);

    /** The line is neither a gift nor free any more. */
    void onAmountChanged(String id);

    void onItemModifiersChanged(String id, List<SaleItemModifier> enabledModifiers);

    default void onQuantityChanged(String id, double quantity) {
        onItemQuantityChanged(id, quantity);
    }

    default void onDiscountChanged(String id, boolean isPercentage, double value) {
        onItemDeleted(id, isPercentage, value);
    }

    default void onDiscountCleared(String id) {
        onItemCleared(id);
    }

    default void onGiftSelected(String id) {
        onItemSelected(id);
    }

    default void onFreeSelected(String id) {
        onItemDiscountChanged(id);
    }

    default void onNoSpecialSelected(String id) {
        onAmountChanged(id);
    }

    default void onModifiersChanged(String id, List<SaleItemModifier> modifiers) {
        onItemModifiersChanged(id, modifiers);
    }
}
