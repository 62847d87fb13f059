/*
 * Encrypts and decrypts strings with an AES-GCM key kept in the Android keystore under one fixed
 * alias, and creates the key on first encryption. The constructor loads the keystore and sets the
 * inherited isSupported flag; while it is false, both operations return their input unchanged.
 * encrypt leaves its cipher in encryptCipher so getIv can report the IV it chose, and decrypt
 * needs that IV back to undo the result.
 */
package com.synevik.library;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class AndroidKeystoreCipher
    extends SecureStorage {
  public KeyStore keyStore;

  public AndroidKeystoreCipher() {
    try {
      this.keyStore = KeyStore.getInstance("AndroidKeyStore");
      // load(null) opens the platform keystore; any failure marks the cipher unsupported.
      this.keyStore.load(null);
      isSupported = true;
    } catch (CertificateException | IOException | NoSuchAlgorithmException | KeyStoreException e) {
      isSupported = false;
    }
  }

  @Override
  public String getIv() {
    // Empty when unsupported or before any encrypt call; otherwise the NO_WRAP Base64 IV of the
    // latest encryption.
    String iv = "";
    if (isSupported) {
      if (encryptCipher != null) {
        iv = Base64.encodeToString(encryptCipher.getIV(), 0x2);
      }
    }
    return iv;
  }

  @Override
  public String encrypt(String value) {
    if (!isSupported) {
      return value;
    }
    String result = value;
    try {
      encryptCipher = Cipher.getInstance("AES/GCM/NoPadding");

      SecretKey key;
      // An existing key under the alias is reused, so earlier ciphertexts stay decryptable.
      if (keyStore != null && keyStore.containsAlias("fldsjfodasjifudslfjdsaofshaufihadsf")) {
        key = ((KeyStore.SecretKeyEntry) keyStore.getEntry("fldsjfodasjifudslfjdsaofshaufihadsf", null)).getSecretKey();
      } else {
        KeyGenerator generator;
        // From API 23 the key is limited to GCM, no padding, and encrypt and decrypt purposes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
          generator.init(new KeyGenParameterSpec.Builder("fldsjfodasjifudslfjdsaofshaufihadsf",
              KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
              .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
              .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE).build());
        } else {
          generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
          generator.init(128, new SecureRandom());
        }
        key = generator.generateKey();
      }

      // No IV is passed, so the cipher picks one; getIv reads it back.
      encryptCipher.init(Cipher.ENCRYPT_MODE, key);

      // Base64 with DEFAULT flags; any caught failure yields null instead of the input.
      result = Base64.encodeToString(encryptCipher.doFinal(value.getBytes("UTF-8")), 0);
    } catch (UnrecoverableEntryException | BadPaddingException | IllegalBlockSizeException | UnsupportedEncodingException | NoSuchPaddingException | InvalidKeyException | NoSuchProviderException | InvalidAlgorithmParameterException | NoSuchAlgorithmException | KeyStoreException ignored) {
      result = null;
    }

    return result;
  }

  @Override
  public String decrypt(String value, byte[] iv) {
    if (!isSupported || keyStore == null) {
      return value;
    }

    String result = value;
    try {
      decryptCipher = Cipher.getInstance("AES/GCM/NoPadding");
      // 128-bit tag length; iv must be the decoded bytes of what getIv reported for this
      // ciphertext.
      final GCMParameterSpec spec = new GCMParameterSpec(128, iv);

      KeyStore.SecretKeyEntry keyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry("fldsjfodasjifudslfjdsaofshaufihadsf", null);
      // Without a stored key nothing can be decrypted, so null is returned.
      if (keyEntry == null) {
        return null;
      }
      decryptCipher.init(Cipher.DECRYPT_MODE, keyEntry.getSecretKey(), spec);
      byte[] bytes = Base64.decode(value, 0x2);
      // A wrong IV, a wrong key or altered input fails the GCM tag check and ends in null.
      result = new String(decryptCipher.doFinal(bytes), "UTF-8");
    } catch (KeyStoreException | NoSuchAlgorithmException | InvalidKeyException | UnrecoverableEntryException | InvalidAlgorithmParameterException | NoSuchPaddingException | UnsupportedEncodingException | BadPaddingException | IllegalBlockSizeException ignored) {
      result = null;
    }

    return result;
  }
}
