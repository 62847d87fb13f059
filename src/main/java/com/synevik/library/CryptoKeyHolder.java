/*
 * Captures a primitive source, a dda and a primitive provider from a KeyHolderBuilder once at
 * construction, then serves primitives by delegating to the provider.
 */
package com.synevik.library;

import java.security.GeneralSecurityException;

public final class CryptoKeyHolder {

    public static String getTag() {
        return TAG;
    }

    /**
     * Synchronized on the holder, so concurrent callers reach the provider one at a time; provider
     * failures surface as GeneralSecurityException.
     */
    public final synchronized KeyPrimitive getPrimitive() throws GeneralSecurityException {
        return primitiveWrapper.getPrimitive();
    }

    public static final String TAG = "leb";
    public final PrimitiveSource primitiveFactory;
    public final dda keyManager;
    public final PrimitiveProvider primitiveWrapper;

    public CryptoKeyHolder(KeyHolderBuilder builder, CryptoKeyHolderAccess access) {
        this.primitiveFactory = KeyHolderBuilder.getPrimitiveFactory(builder);
        this.keyManager = KeyHolderBuilder.getKeyManager(builder);
        this.primitiveWrapper = KeyHolderBuilder.getPrimitiveWrapper(builder);
    }
}
