/*
 * Every call answers as if Play Billing were absent, even after endConnection(), which only sets a
 * flag that no method here reads.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.synevik.library.t3;

import java.util.ArrayList;

/**
 * Stand-in for com.android.billingclient.api.BillingClient (Play Billing is not served here): the
 * connection finishes with BILLING_UNAVAILABLE, no products or purchases are found and every
 * purchase flow is refused, so the app stays unpaid. Answers come on the main thread, as Play
 * Billing's do.
 */
public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    private final PurchasesUpdatedListener listener;
    private boolean ended;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here, unlike Play Billing, which needs it to bind to the billing
     * service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * A null listener is accepted here, unlike Play Billing, whose build() throws
         * IllegalArgumentException when no purchases listener was set.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }

        /** build() */
        public BillingClient a() { return build(); }

        /** enablePendingPurchases() */
        public Builder b() { return enablePendingPurchases(); }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Never ready: there is no Play Store to connect to. */
    public boolean isReady() {
        return false;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        post(() -> stateListener.onBillingSetupFinished(BillingResult.unavailable()));
    }

    public void endConnection() {
        ended = true;
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = BillingResult.unavailable();
        if (listener != null) post(() -> listener.onPurchasesUpdated(result, null));
        return result;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        post(() -> responseListener.onSkuDetailsResponse(BillingResult.unavailable(), new ArrayList<>()));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        post(() -> responseListener.onQueryPurchasesResponse(BillingResult.unavailable(), new ArrayList<>()));
    }

    public void acknowledgePurchase(t3 params, AcknowledgePurchaseResponseListener responseListener) {
        post(() -> responseListener.onAcknowledgePurchaseResponse(BillingResult.unavailable()));
    }

    /** endConnection() */
    public void b() { endConnection(); }

    /** isReady() */
    public boolean c() { return isReady(); }
}
