package com.synevik.library;

import com.eldevio.pos.common.singleton.StateValue;

/**
 * The counter's cart (BillingBaseFragment) as other screens call it through
 * StateValue.billingFragmentListner: under its own names, and under the short names of
 * {@link u00} that the charge sheet and the park screen use.
 */
public interface BillingFragmentListener extends u00, ParkedSaleListener {
    /** Lists the saved (parked) sales again. */
    void onPrinterListSubmit();

    /** Lists the open table orders again. */
    void onTableOrdersRefresh();

    void showCustomerDialog(boolean showBack);

    void parkSale(String note, String phoneCode, String number, String name, String email);

    /** The charge sheet closed. */
    void onSplitChargeClosed();

    void refreshCustomer();

    /** A payment mode was chosen on the charge sheet: the sale is paid with it. */
    void onPaymentSelected(String payment);

    @Override
    default void F0() {
        onSplitChargeClosed();
    }

    /** The park screen's form: the sale is parked with its note (type) and customer. */
    @Override
    default void p0(String email, String phone, String type, String name, String address) {
        StateValue.customerAddress = address;
        String phoneCode = StateValue.customerPhoneCode != null ? StateValue.customerPhoneCode : "";
        parkSale(type, phoneCode, phone, name, email);
    }

    @Override
    default void onSyncStarted() {
    }

    @Override
    default void onSyncFinished() {
    }
}
