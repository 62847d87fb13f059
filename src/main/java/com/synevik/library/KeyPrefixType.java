/*
 * Four fixed named constants. equals is not overridden, so instances compare by identity. toString
 * returns the name given at construction.
 */
package com.synevik.library;

public final class KeyPrefixType {
    public static final KeyPrefixType TINK = new KeyPrefixType("TINK");
    public static final KeyPrefixType CRUNCHY = new KeyPrefixType("CRUNCHY");
    public static final KeyPrefixType LEGACY = new KeyPrefixType("LEGACY");
    public static final KeyPrefixType NO_PREFIX = new KeyPrefixType("NO_PREFIX");
    public final String name;

    public KeyPrefixType(String str) {
        this.name = str;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
