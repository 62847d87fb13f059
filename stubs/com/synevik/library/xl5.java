package com.synevik.library;

/** Stand-in for the obfuscated name of com.android.billingclient.api.PurchasesResponseListener. */
public interface xl5 extends com.android.billingclient.api.PurchasesResponseListener {
}
