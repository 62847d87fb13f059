package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for com.android.billingclient.api.SkuDetailsParams. */
public class SkuDetailsParams {

    final String type;
    final List<String> skus;

    SkuDetailsParams(String type, List<String> skus) {
        this.type = type;
        this.skus = skus;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** newBuilder() */
    public static Builder c() { return newBuilder(); }

    public static class Builder {
        private String type;
        private List<String> skus = new ArrayList<>();

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setSkusList(List<String> skus) {
            this.skus = new ArrayList<>(skus);
            return this;
        }

        /**
         * Accepts a null type, unlike Play Billing's build(), which throws
         * IllegalArgumentException when no type was set.
         */
        public SkuDetailsParams build() {
            return new SkuDetailsParams(type, skus);
        }

        /** build() */
        public SkuDetailsParams a() { return build(); }
    }
}
