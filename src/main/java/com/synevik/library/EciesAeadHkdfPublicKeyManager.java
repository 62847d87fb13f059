/*
 * Key manager for Tink ECIES-AEAD-HKDF public keys: it parses serialized EciesPublicKey protos,
 * checks their version and parameters, and exposes them as HybridEncrypt primitives through
 * EciesEncryptFactory, reported as asymmetric public key material.
 */
package com.synevik.library;

import com.google.android.gms.internal.firebase_auth_api.zzadn;

import java.security.GeneralSecurityException;

public final class EciesAeadHkdfPublicKeyManager extends KeyTypeManager {
    @Override
    public final void validateKey(ProtoMessage message) throws GeneralSecurityException {
        EciesPublicKey key = (EciesPublicKey) message;
        KeyValidators.validateVersion(key.getVersion(), 0);
        EciesParamsValidator.validate(key.getParams());
    }

    @Override
    public final ProtoMessage parseKey(ByteString byteString) throws zzadn {
        return EciesPublicKey.parseFrom(byteString, EmptyRegistryProvider.getEmptyRegistry());
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey";
    }

    public EciesAeadHkdfPublicKeyManager() {
        // Registers EciesPublicKey as the key class and the factory that turns it into
        // HybridEncrypt.
        super(EciesPublicKey.class, new EciesEncryptFactory(HybridEncrypt.class));
    }

    @Override
    public final KeyMaterialType getKeyMaterialType() {
        return KeyMaterialType.ASYMMETRIC_PUBLIC;
    }
}
