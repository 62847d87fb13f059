package com.android.billingclient.api;

import java.util.List;

/** Stand-in for com.android.billingclient.api.SkuDetailsResponseListener (Play Billing is not served here). */
public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
