/*
 * Derives public key data from a serialized private key. keyFactory parses and checks the private
 * key and derives its public counterpart. keyFormat then checks that result and supplies the type
 * URL and key material type written into the returned KeyDataProto.
 */
package com.synevik.library;

import com.google.android.gms.internal.firebase_auth_api.zzadn;

import java.security.GeneralSecurityException;

public final class KeyTemplateCreator extends KeyManagerBase implements PublicKeyDataProvider {
    public final PrivateKeyTypeHandler keyFactory;
    public final PublicKeyTypeHandler keyFormat;

    @Override
    public final KeyDataProto generateKey(SerializedBytes serializedKey) throws GeneralSecurityException {
        try {
            KeyProtoMessage parsedKey = this.keyFactory.parseKey(serializedKey);
            this.keyFactory.validateKey(parsedKey);
            KeyProtoMessage derivedKey = this.keyFactory.derivePublicKey(parsedKey);
            // The derived key is checked against the public handler before it is serialized into
            // the result.
            this.keyFormat.validateKey(derivedKey);
            KeyDataBuilder builder = KeyDataProto.newBuilder();
            builder.setTypeUrl(this.keyFormat.getKeyType());
            builder.setValue(derivedKey.serialize());
            builder.setKeyMaterialType(this.keyFormat.getKeyMaterialType());
            return (KeyDataProto) builder.build();
        } catch (zzadn e) {
            throw new GeneralSecurityException("expected serialized proto of type ", e);
        }
    }

    public KeyTemplateCreator(PrivateKeyTypeHandler keyFactory, PublicKeyTypeHandler keyFormat, Class cls) {
        super(keyFactory, cls);
        this.keyFactory = keyFactory;
        this.keyFormat = keyFormat;
    }
}
