package com.synevik.library;

/**
 * The readable name under which the models name Kotlin's {@link kotlin.jvm.internal.MutablePropertyReference1Impl}.
 */
public class MutablePropertyReference1Impl extends kotlin.jvm.internal.MutablePropertyReference1Impl {

  public MutablePropertyReference1Impl(Class owner, String name, String signature, int flags) {
    super(owner, name, signature, flags);
  }
}
