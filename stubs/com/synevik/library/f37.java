package com.synevik.library;

/** Stand-in for the obfuscated name of com.android.billingclient.api.SkuDetailsResponseListener. */
public interface f37 extends com.android.billingclient.api.SkuDetailsResponseListener {
}
