/*
 * A callback that receives a billing result together with the list of purchases from a purchases
 * query.
 */
package com.synevik.library;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
