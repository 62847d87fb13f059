package com.synevik.library;

/** Stand-in for com.android.billingclient.api.AcknowledgePurchaseParams (obfuscated name; Play Billing is not served here). */
public class t3 {

    private final String purchaseToken;

    t3(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** newBuilder() */
    public static Builder b() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;

        /** setPurchaseToken() */
        public Builder b(String token) {
            this.purchaseToken = token;
            return this;
        }

        /** build() */
        public t3 a() {
            // A missing token gives null here; Play Billing's build() throws
            // IllegalArgumentException instead.
            return new t3(purchaseToken);
        }
    }
}
