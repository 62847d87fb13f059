package com.synevik.library;

import com.eldevio.pos.common.model.SaleCharge;
import com.eldevio.pos.common.model.SaleDiscount;
import com.eldevio.pos.common.model.SaleTax;

/**
 * Picks in the cart's charge sheets: a charge type from the type list (ChargeTypeAdapter), or a
 * saved tax, discount or charge setting (ChargeSettingAdapter). Each caller overrides what it uses.
 */
public interface ChargeSelectionListener {
    default void onChargeTypeSelected(String chargeType) {
    }

    default void onTaxSelected(SaleTax tax) {
    }

    default void onDiscountSelected(SaleDiscount discount) {
    }

    default void onChargeSelected(SaleCharge charge) {
    }
}
