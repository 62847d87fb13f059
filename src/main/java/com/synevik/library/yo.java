/*
 * Holds a client type and an androidClientInfo value, returned by c() and b(). The nested builder
 * b sets them through c(...) and b(...); each returns the builder for chaining, and a() makes the
 * instance.
 */
package com.synevik.library;

import java.util.Objects;

/**
 * The value class behind {@link co0}: a client record of its type and Android client details,
 * built by {@link yo.b}.
 */
public final class yo extends co0 {
    private final co0.b clientType;
    private final mb androidClientInfo;

    private yo(co0.b clientType, mb androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public mb b() {
        return androidClientInfo;
    }

    @Override
    public co0.b c() {
        return clientType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only another yo can be equal; both fields compare with Objects.equals because either may
        // be null.
        if (!(o instanceof yo)) {
            return false;
        }
        yo other = (yo) o;
        return Objects.equals(clientType, other.clientType) && Objects.equals(androidClientInfo, other.androidClientInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(clientType, androidClientInfo);
    }

    @Override
    public String toString() {
        return "ClientInfo{clientType=" + clientType + ", androidClientInfo=" + androidClientInfo + "}";
    }

    public static final class b extends co0.a {
        private co0.b clientType;
        private mb androidClientInfo;

        /**
         * Checks nothing, so a part never set stays null in the result; each call makes a new,
         * equal instance from the current values.
         */
        @Override
        public co0 a() {
            return new yo(clientType, androidClientInfo);
        }

        @Override
        public co0.a b(mb value) {
            this.androidClientInfo = value;
            return this;
        }

        @Override
        public co0.a c(co0.b value) {
            this.clientType = value;
            return this;
        }
    }
}
