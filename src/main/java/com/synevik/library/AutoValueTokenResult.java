/*
 * Immutable value type for a Firebase installations token result: a token string, its expiration
 * timestamp and a response code, with value-based equals, hashCode and toString. The nested
 * Builder gathers fields through chained setters, and build() turns them into a new instance.
 * toBuilder() goes the other way by copying all three fields into a fresh Builder. Only the
 * expiration timestamp is required, so token and response code may be null throughout.
 */
package com.synevik.library;

import com.google.firebase.installations.remote.TokenResult;

public final class AutoValueTokenResult extends TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final TokenResult.ResponseCode responseCode;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TokenResult qualifies, not just this class, and the other side is read through its
        // getters. A different subclass holding the same three values therefore compares equal. A
        // null token or response code matches only null.
        if (o instanceof TokenResult) {
            TokenResult other = (TokenResult) o;
            String token = this.token;
            if ((token == null ? other.getToken() == null : token.equals(other.getToken())) && tokenExpirationTimestamp == other.getTokenExpirationTimestamp()) {
                TokenResult.ResponseCode responseCode = this.responseCode;
                if (responseCode == null ? other.getResponseCode() == null : responseCode.equals(other.getResponseCode())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String token = this.token;
        // Each field is mixed in turn by an XOR followed by a multiply by 1000003, with null
        // counting as 0. The long timestamp is folded to an int by XORing its high and low halves:
        // 0x100000002 becomes 0x100000003, which casts to 3.
        int hash = ((token == null ? 0 : token.hashCode()) ^ 0xf4243) * 1000003;
        long expiration = tokenExpirationTimestamp;
        TokenResult.ResponseCode responseCode = this.responseCode;
        return (hash ^ (int) (expiration ^ expiration >>> 32)) * 1000003 ^ (responseCode != null ? responseCode.hashCode() : 0);
    }

    public AutoValueTokenResult(String token, long tokenExpirationTimestamp, TokenResult.ResponseCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    public TokenResult.ResponseCode getResponseCode() {
        return responseCode;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public long getTokenExpirationTimestamp() {
        return tokenExpirationTimestamp;
    }

    // firebase-installations 17.1.3 declares toBuilder() abstract; the first commit's copy lacks it.
    @Override
    public TokenResult.Builder toBuilder() {
        // The Builder is a separate object, so setter calls on it leave this instance unchanged.
        return new Builder().setToken(token).setTokenExpirationTimestamp(tokenExpirationTimestamp).setResponseCode(responseCode);
    }

    @Override
    public String toString() {
        return "TokenResult{token=" + token + ", tokenExpirationTimestamp=" + tokenExpirationTimestamp + ", responseCode=" + responseCode + "}";
    }

    public static final class Builder extends TokenResult.Builder {
        public String token;
        /**
         * Boxed so that build() can tell a timestamp that was never set (null) from one set to any
         * value, including 0.
         */
        public Long tokenExpirationTimestamp;
        public TokenResult.ResponseCode responseCode;

        @Override
        public TokenResult build() {
            Long expiration = tokenExpirationTimestamp;
            String missing = "";
            // Only the timestamp is checked; a builder with no token or response code still builds
            // and passes null through. Once this check passes, the unboxing below cannot throw.
            if (expiration == null) {
                missing = missing + " tokenExpirationTimestamp";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValueTokenResult(token, tokenExpirationTimestamp.longValue(), responseCode);
        }

        @Override
        public TokenResult.Builder setResponseCode(TokenResult.ResponseCode responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        @Override
        public TokenResult.Builder setToken(String token) {
            this.token = token;
            return this;
        }

        @Override
        public TokenResult.Builder setTokenExpirationTimestamp(long tokenExpirationTimestamp) {
            this.tokenExpirationTimestamp = tokenExpirationTimestamp;
            return this;
        }
    }
}
