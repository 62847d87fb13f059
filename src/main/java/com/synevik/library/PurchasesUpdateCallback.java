/*
 * Single-method callback that receives a billing result together with the list of purchases it
 * reports on.
 */
package com.synevik.library;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdateCallback {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list);
}
