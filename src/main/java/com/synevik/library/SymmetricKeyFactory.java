/*
 * Builds a KeyPrimitive from an AES key message by copying out its raw key bytes. Any other
 * message type makes the cast throw ClassCastException.
 */
package com.synevik.library;

import java.security.GeneralSecurityException;

public final class SymmetricKeyFactory extends KeyFactoryBase{

    public SymmetricKeyFactory(Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public final Object createKey(com.synevik.library.KeyProtoMessage keyProto) throws GeneralSecurityException {
        AesProtoKey key = (AesProtoKey)keyProto;
        return new KeyPrimitive(key.getKeyValue().toByteArray());
    }
}
