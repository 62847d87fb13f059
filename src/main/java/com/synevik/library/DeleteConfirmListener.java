/*
 * Runs when the user confirms removing a payment method. It takes the method at the row's current
 * adapter position and removes it from the fragment's savedMethods. It then refreshes the
 * fragment, writes the remaining list under "paymentSetting" to the selected business's document
 * with merge options, and shows a toast. All the state it touches is reached through the
 * PaymentDeleteClickListener it was built with, via that listener's adapter, holder and fragment.
 */
package com.synevik.library;

import android.widget.Toast;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;

import java.util.HashMap;
import java.util.Map;

public class DeleteConfirmListener implements BottomSheetDialog.SingleButtonCallback {
    public final PaymentDeleteClickListener clickListener;

    public DeleteConfirmListener(PaymentDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(BottomSheetDialog bottomSheetDialog, DialogAction dialogAction) {
        // Methods listed in the fragment's defaultMethods take this branch, which also calls
        // updateSuggestions before update and shows the default-method toast. The position is read
        // from the holder when the user confirms, so a row that moved since binding still resolves
        // to its own method.
        if (this.clickListener.adapter.fragment.defaultMethods.contains(this.clickListener.adapter.paymentMethods.get(this.clickListener.holder.getAdapterPosition()))) {
            this.clickListener.adapter.fragment.savedMethods.remove(this.clickListener.adapter.paymentMethods.get(this.clickListener.holder.getAdapterPosition()));
            this.clickListener.adapter.fragment.updateSuggestions();
            this.clickListener.adapter.fragment.update();

            Map business = new HashMap();
            business.put("paymentSetting", this.clickListener.adapter.fragment.savedMethods);

            Reff.business.document(LocalSave.getSelectedBusinessId(PaymentSettingsAdapter.getContext(this.clickListener.adapter)))
                    .set(business, RequestOptions.merge());
            Toast.makeText(PaymentSettingsAdapter.getContext(this.clickListener.adapter), R.string.default_payment_method_removed, Toast.LENGTH_LONG).show();
        } else {
            this.clickListener.adapter.fragment.savedMethods.remove(this.clickListener.adapter.paymentMethods.get(this.clickListener.holder.getAdapterPosition()));
            this.clickListener.adapter.fragment.update();

            Map business = new HashMap();
            business.put("paymentSetting", this.clickListener.adapter.fragment.savedMethods);

            Reff.business.document(LocalSave.getSelectedBusinessId(PaymentSettingsAdapter.getContext(this.clickListener.adapter)))
                    .set(business, RequestOptions.merge());
            Toast.makeText(PaymentSettingsAdapter.getContext(this.clickListener.adapter), R.string.payment_method_removed, Toast.LENGTH_LONG).show();
        }
    }
}
