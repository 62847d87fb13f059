package com.synevik.library;

import com.eldevio.pos.common.model.SaleItemModifier;

import java.util.List;

/**
 * Changes to one line of a sale made in its item list ({@link tn6}, the SaleItemAdapter), under
 * the short names the sale screens (EditSaleActivity, BarcodeActivity) implement; the
 * {@link SaleItemListener} names the adapter calls hand on to them.
 */
public interface en6 extends SaleItemListener {
    /** Removes the line. */
    void z0(String id);

    /** Sets the line's modifiers. */
    void Q(String id, List<SaleItemModifier> enabledModifiers);

    /** Sets the line's discount, a percentage or an amount. */
    void c0(String id, boolean percentage, double value);

    /** Sets the line's quantity. */
    void m0(String id, double quantity);

    /** Takes the line's discount off. */
    void e1(String id);

    /** Marks the line as a gift. */
    void d1(String id);

    /** Marks the line as free. */
    void f1(String id);

    /** The line is neither a gift nor free any more. */
    void E(String id);

    @Override
    default void onItemRemoved(String id) {
        z0(id);
    }

    @Override
    default void onItemQuantityChanged(String id, double quantity) {
        m0(id, quantity);
    }

    @Override
    default void onItemDeleted(String id, boolean isPercentage, double value) {
        c0(id, isPercentage, value);
    }

    @Override
    default void onItemCleared(String id) {
        e1(id);
    }

    @Override
    default void onItemSelected(String id) {
        d1(id);
    }

    @Override
    default void onItemDiscountChanged(String id) {
        f1(id);
    }

    @Override
    default void onAmountChanged(String id) {
        E(id);
    }

    @Override
    default void onItemModifiersChanged(String id, List<SaleItemModifier> enabledModifiers) {
        Q(id, enabledModifiers);
    }
}
