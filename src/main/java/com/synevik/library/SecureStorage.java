package com.synevik.library;

import javax.crypto.Cipher;

/**
 * Encrypts and decrypts stored strings; the subclass holds the ciphers and says whether the platform supports them.
 */
public abstract class SecureStorage {

    public boolean isSupported;
    public Cipher encryptCipher;
    public Cipher decryptCipher;

    /** The initialisation vector of the last encryption, Base64-encoded. */
    public abstract String getIv();

    public abstract String encrypt(String value);

    public abstract String decrypt(String value, byte[] iv);
}
