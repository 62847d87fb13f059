package com.synevik.library;

/**
 * The readable name under which the models name Kotlin's MutablePropertyReference1Impl; the same
 * class as {@link gm4}.
 */
public class MutablePropertyReference1Impl extends gm4 {

  public MutablePropertyReference1Impl(Class owner, String name, String signature, int flags) {
    super(owner, name, signature, flags);
  }
}
