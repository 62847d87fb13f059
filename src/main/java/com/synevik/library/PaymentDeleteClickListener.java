/*
 * Opens a confirmation bottom sheet when a payment row's delete button is tapped. The remove
 * button hands this listener, and with it its adapter and holder, to DeleteConfirmListener, which
 * does the deletion; no callback is attached to cancel.
 */
package com.synevik.library;

import android.view.View;

public class PaymentDeleteClickListener implements View.OnClickListener {
    public final PaymentSettingsAdapter adapter;

    public final PaymentSettingsAdapter.PaymentViewHolder holder;

    public PaymentDeleteClickListener(PaymentSettingsAdapter adapter, PaymentSettingsAdapter.PaymentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        new BottomSheetDialog.DialogBuilder(PaymentSettingsAdapter.getContext(this.adapter)).title(R.string.remove_payment_method_title).iconRes(R.drawable.remove_icon).theme(DialogTheme.DEFAULT).typeface("lato_bold.ttf", "lato_regular.ttf").content(R.string.remove_payment_method_message).positiveText(R.string.remove).onPositive(new DeleteConfirmListener(this)).negativeText(R.string.cancel).show();
    }
}
