package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.business.fragment.PaymentSettingsFragment;

import java.util.List;

/**
 * The payment-method list adapter of the payment settings screen, under the name
 * PaymentSettingsFragment calls it by; it is {@link PaymentSettingsAdapter}.
 */
public class r85 extends PaymentSettingsAdapter {

    public r85(Context context, List<String> paymentMethods, String displayMode, PaymentSettingsFragment fragment) {
        super(context, paymentMethods, displayMode, fragment);
    }

    /** showUpiDialog() */
    public void T() {
        showUpiDialog();
    }

    /** notifyDataSetChanged() */
    public void u() {
        notifyDataSetChanged();
    }
}
