/*
 * Keeps one BillingClientLifecycle reference that code reads and replaces through INSTANCE. It
 * sits in a static field, so every caller shares it, and it is null until first set.
 */
package com.eldevio.pos.common.singleton;

import com.eldevio.pos.common.helper.BillingClientLifecycle;

/**
 * Singleton class to maintain state of {@link BillingClientLifecycle} instance throughout the app.
 */
public final class BillingClientState {

    private static BillingClientLifecycle billingClientLifecycle;
    public static final BillingClientState INSTANCE = new BillingClientState();

    private BillingClientState() {
    }

    public BillingClientLifecycle getBillingClientLifecycle() {
        return billingClientLifecycle;
    }

    public void setBillingClientLifecycle(BillingClientLifecycle billingClientLifecycle) {
        BillingClientState.billingClientLifecycle = billingClientLifecycle;
    }

}
