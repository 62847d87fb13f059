package com.android.billingclient.api;

import java.util.List;

/** Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (Play Billing is not served here). */
public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
