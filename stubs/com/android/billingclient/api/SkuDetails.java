package com.android.billingclient.api;

/** Stand-in for com.android.billingclient.api.SkuDetails (the Play Billing stand-in finds none). */
public class SkuDetails {

    private final String sku;

    public SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() { return sku; }

    /** The stand-in has no prices: 0 micros. */
    public long getPriceAmountMicros() { return 0L; }

    /** getPriceAmountMicros() */
    public long a() { return getPriceAmountMicros(); }

    /** getSku() */
    public String b() { return getSku(); }
}
