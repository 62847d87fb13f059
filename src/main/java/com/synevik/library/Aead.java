package com.synevik.library;

import java.security.GeneralSecurityException;

/**
 * Authenticated encryption with associated data (Tink's Aead): decrypt gives the plaintext back only
 * if the ciphertext and the associated data are unchanged.
 */
public interface Aead {

    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
