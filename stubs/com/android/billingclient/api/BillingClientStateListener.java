package com.android.billingclient.api;

import java.util.List;

/** Stand-in for com.android.billingclient.api.BillingClientStateListener (Play Billing is not served here). */
public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
