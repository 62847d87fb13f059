package com.synevik.library;

import com.android.billingclient.api.BillingFlowParams;

/** The payment screen (StateValue.statePaymentListner). */
public interface w87 {
    /** Launches the purchase flow with these params. */
    void c(BillingFlowParams params);

    /** The purchase is registered: close the screen. */
    void close();
}
