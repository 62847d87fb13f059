package com.android.billingclient.api;

/** Stand-in for com.android.billingclient.api.BillingResult (Play Billing is not served here). */
public class BillingResult {

    private final int responseCode;
    private final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /** Play Billing is not served here: every answer is BILLING_UNAVAILABLE (3), so nothing is paid. */
    static BillingResult unavailable() {
        return new BillingResult(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "Play Billing is not served here: unpaid");
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    /** getDebugMessage() */
    public String a() { return getDebugMessage(); }

    /** getResponseCode() */
    public int b() { return getResponseCode(); }
}
