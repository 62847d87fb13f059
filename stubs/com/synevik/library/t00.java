package com.synevik.library;

/** Stand-in for the obfuscated name of com.android.billingclient.api.BillingClientStateListener. */
public interface t00 extends com.android.billingclient.api.BillingClientStateListener {
}
