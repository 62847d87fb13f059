/*
 * Builds an EncryptThenMac primitive from a composite key by getting a cipher primitive and a MAC
 * primitive from their own key managers.
 */
package com.synevik.library;

import java.security.GeneralSecurityException;

public final class PrimitiveFactory extends KeyFactoryBase {

    public PrimitiveFactory(Class cls) {
        super(cls);
    }

    @Override
    public final Object createPrimitive(KeyProtoMessage keyProtoMessage) throws GeneralSecurityException {
        // The cast throws ClassCastException for any message that is not a CompositeKey.
        CompositeKey key = (CompositeKey) keyProtoMessage;
        // A new key manager is created for each call, and the tag size comes from the MAC key's
        // params.
        return new EncryptThenMac((CipherPrimitive) new CipherKeyManager().getPrimitive(key.getCipherKey(), CipherPrimitive.class), (MacPrimitive) new MacKeyManager().getPrimitive(key.getMacKey(), MacPrimitive.class), key.getMacKey().getParams().getTagSize());
    }
}
