/*
 * Turns raw key bytes into a tdb, reporting parse failures as GeneralSecurityException.
 */
package com.synevik.library;

import java.security.GeneralSecurityException;

public interface KeyParser {
    int getKeyId();

    tdb parseKey(byte[] bytes) throws GeneralSecurityException;
}
