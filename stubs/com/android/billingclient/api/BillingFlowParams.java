package com.android.billingclient.api;

/** Stand-in for com.android.billingclient.api.BillingFlowParams (the Play Billing stand-in refuses every flow). */
public class BillingFlowParams {

    final SkuDetails skuDetails;
    final String obfuscatedAccountId;
    final String obfuscatedProfileId;
    final SubscriptionUpdateParams updateParams;

    BillingFlowParams(Builder b) {
        this.skuDetails = b.skuDetails;
        this.obfuscatedAccountId = b.obfuscatedAccountId;
        this.obfuscatedProfileId = b.obfuscatedProfileId;
        this.updateParams = b.updateParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** newBuilder() */
    public static Builder b() { return newBuilder(); }

    public static class Builder {
        private SkuDetails skuDetails;
        private String obfuscatedAccountId;
        private String obfuscatedProfileId;
        private SubscriptionUpdateParams updateParams;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public Builder setObfuscatedAccountId(String id) {
            this.obfuscatedAccountId = id;
            return this;
        }

        public Builder setObfuscatedProfileId(String id) {
            this.obfuscatedProfileId = id;
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams params) {
            this.updateParams = params;
            return this;
        }

        /**
         * Builds whatever was set, even with no SkuDetails, unlike Play Billing's build(), which
         * throws IllegalArgumentException when no SkuDetails was given.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(this);
        }

        /** build() */
        public BillingFlowParams a() { return build(); }

        /** setObfuscatedAccountId() */
        public Builder b(String id) { return setObfuscatedAccountId(id); }

        /** setObfuscatedProfileId() */
        public Builder c(String id) { return setObfuscatedProfileId(id); }
    }

    public static class SubscriptionUpdateParams {
        final String oldPurchaseToken;
        final int prorationMode;

        SubscriptionUpdateParams(String oldPurchaseToken, int prorationMode) {
            this.oldPurchaseToken = oldPurchaseToken;
            this.prorationMode = prorationMode;
        }

        public static UpdateBuilder newBuilder() {
            return new UpdateBuilder();
        }

        /** newBuilder() */
        public static UpdateBuilder a() { return newBuilder(); }

        /**
         * Its build (a) accepts a missing old purchase token and leaves prorationMode at 0, where
         * Play Billing's builder throws.
         */
        public static class UpdateBuilder {
            private String oldPurchaseToken;
            private int prorationMode;

            /** build() */
            public SubscriptionUpdateParams a() { return new SubscriptionUpdateParams(oldPurchaseToken, prorationMode); }

            /** setOldSkuPurchaseToken() */
            public UpdateBuilder b(String token) {
                this.oldPurchaseToken = token;
                return this;
            }

            /** setReplaceSkusProrationMode() */
            public UpdateBuilder c(int mode) {
                this.prorationMode = mode;
                return this;
            }
        }
    }
}
