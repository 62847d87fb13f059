/*
 * Decrypts two-layer ciphertexts made of a length-prefixed encrypted key followed by the payload.
 * innerAead unwraps the key part, and a primitive built from the result under dekTemplate's type
 * URL decrypts the payload with the caller's associated data.
 */
package com.synevik.library;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class PrefixedCiphertextAead
    implements Aead {

  public static final byte[] EMPTY_BYTES = new byte[0];

  public final DataKeyTemplate dekTemplate;
  public final Aead innerAead;

  public PrefixedCiphertextAead(final DataKeyTemplate dekTemplate, final Aead innerAead) {
    this.dekTemplate = dekTemplate;
    this.innerAead = innerAead;
  }

  @Override
  public byte[] encrypt(final byte[] plaintext, final byte[] associatedData) throws GeneralSecurityException {
    throw null;
  }

  @Override
  public byte[] decrypt(byte[] input, final byte[] aad) throws GeneralSecurityException {
    try {
      // Parse the input.
      ByteBuffer in = ByteBuffer.wrap(input);
      // Big-endian 4-byte length: a 100-byte input with length 40 yields a 40-byte key part and 56
      // bytes of payload, while 0 or anything above 96 is rejected.
      int kmsKeyReferenceSize = in.getInt();
      if (kmsKeyReferenceSize <= 0 || kmsKeyReferenceSize > input.length - 4) {
        throw new GeneralSecurityException("invalid ciphertext");
      }
      byte[] protoSerialized = new byte[kmsKeyReferenceSize];
      in.get(protoSerialized, 0, kmsKeyReferenceSize);
      byte[] ciphertextToDecrypt = new byte[in.remaining()];
      in.get(ciphertextToDecrypt, 0, in.remaining());
      // Decrypt.
      byte[] keysetSerialized = this.innerAead.decrypt(protoSerialized, EMPTY_BYTES);
      return ((Aead) PrimitiveRegistry.getPrimitive(this.dekTemplate.getTypeUrl(), keysetSerialized, Aead.class))
          .decrypt(ciphertextToDecrypt, aad);
    } catch (IndexOutOfBoundsException | BufferUnderflowException | NegativeArraySizeException e) {
      throw new GeneralSecurityException("invalid ciphertext", e);
    }
  }
}
