package com.synevik.library;

import java.security.GeneralSecurityException;

/**
 * Creates the {@link h9b} primitive from its key.
 */
public final class KeyManagerWrapper extends mnb {
  public KeyManagerWrapper(Class clazz) {
    super(clazz);
  }

  @Override
  public final Object a(e7a key) throws GeneralSecurityException {
    // A key that is not a ymc fails here with ClassCastException.
    return h9b.b((ymc) key);
  }
}
