package com.synevik.library;

import com.eldevio.pos.common.model.SaleCharge;
import com.eldevio.pos.common.model.SaleDiscount;
import com.eldevio.pos.common.model.SaleTax;

/**
 * A sale's taxes, discounts and charges added or taken off, under the short names EditSaleActivity
 * implements; the {@link SaleChargeListener} names its charge rows ({@link an6}) and saved
 * settings ({@link zu6}) call hand on to them.
 */
public interface vm6 extends SaleChargeListener {
    void A0(SaleCharge charge);

    /** A discount row was tapped: it is taken off. */
    void D(String discountId);

    void F(SaleDiscount discount);

    void H(SaleTax tax);

    void Q0(String taxId);

    void k0(String chargeId);

    @Override
    default void onChargeAdded(SaleCharge charge) {
        A0(charge);
    }

    @Override
    default void onDiscountAdded(SaleDiscount discount) {
        F(discount);
    }

    @Override
    default void onTaxAdded(SaleTax tax) {
        H(tax);
    }

    @Override
    default void onTaxRemoved(String taxId) {
        Q0(taxId);
    }

    @Override
    default void onChargeRemoved(String chargeId) {
        k0(chargeId);
    }

    @Override
    default void onSaleDiscountSelected(String discountId) {
        D(discountId);
    }
}
