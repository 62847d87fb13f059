package com.synevik.library;

import com.android.billingclient.api.BillingFlowParams;

/** The subscription screen (StateValue.subv2Listner), implemented by SubscriptionActivity. */
public interface cg7 {
    /** Billing is ready or its state changed: show the plans again. */
    void d();

    /** Launches the purchase flow with these params. */
    void c(BillingFlowParams params);

    /** Registering the purchase failed. */
    void g0();

    /** The purchase is registered: close the screen. */
    void close();
}
