package com.synevik.library;

import com.eldevio.pos.common.model.SaleCharge;
import com.eldevio.pos.common.model.SaleDiscount;
import com.eldevio.pos.common.model.SaleTax;

/**
 * The cart's taxes, discounts and charges: added from a saved setting (the picks of
 * {@link ChargeSelectionListener} hand on here) or removed from the cart's charge rows.
 */
public interface SaleChargeListener extends ChargeSelectionListener {
    void onChargeAdded(SaleCharge charge);

    void onDiscountAdded(SaleDiscount discount);

    void onTaxAdded(SaleTax tax);

    void onTaxRemoved(String taxId);

    void onChargeRemoved(String chargeId);

    /** A discount row of the sale was tapped: it is taken off. */
    void onSaleDiscountSelected(String discountId);

    @Override
    default void onTaxSelected(SaleTax tax) {
        onTaxAdded(tax);
    }

    @Override
    default void onDiscountSelected(SaleDiscount discount) {
        onDiscountAdded(discount);
    }

    @Override
    default void onChargeSelected(SaleCharge charge) {
        onChargeAdded(charge);
    }
}
