package com.synevik.library;

/**
 * A charge type picked from the type list ({@link xu6}) under the short name EditSaleActivity
 * implements; {@link ChargeSelectionListener#onChargeTypeSelected} hands on to it.
 */
public interface a8 extends ChargeSelectionListener {
    void a(String chargeType);

    @Override
    default void onChargeTypeSelected(String chargeType) {
        a(chargeType);
    }
}
