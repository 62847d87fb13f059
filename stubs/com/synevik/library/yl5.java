package com.synevik.library;

/** Stand-in for the obfuscated name of com.android.billingclient.api.PurchasesUpdatedListener. */
public interface yl5 extends com.android.billingclient.api.PurchasesUpdatedListener {
}
