/*
 * Contract for keys that feed their identity into a MessageDigest and must define value equality
 * and hashing.
 */
package com.synevik.library;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {

  Charset charset = Charset.forName("UTF-8");

  void updateDigest(MessageDigest messageDigest);

  @Override
  boolean equals(Object obj);

  @Override
  int hashCode();
}
