/*
 * Holds a purchase token string that is created only through builder(): setToken records the
 * value, and build copies it into a new PurchaseToken.
 */
package com.synevik.library;

public final class PurchaseToken {
    public String token;

    private PurchaseToken() {
    }

    public String getToken() {
        return this.token;
    }

    public static final class Builder {
        public String token;

        private Builder() {
        }

        public PurchaseToken build() {
            String str = this.token;
            // Only null is rejected, so a token that was never set, or was set to null, fails
            // here; each successful build returns a new instance.
            if (str != null) {
                PurchaseToken newInstance = new PurchaseToken();
                newInstance.token = str;
                return newInstance;
            }
            throw new IllegalArgumentException("Purchase token must be set");
        }

        public Builder setToken(String str) {
            this.token = str;
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }
}
