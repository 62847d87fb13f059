package com.synevik.library;

/**
 * The short name of Kotlin's MutablePropertyReference1Impl: a reference to a property of a class,
 * whose get and set the callers supply.
 */
public class gm4 extends kotlin.jvm.internal.MutablePropertyReference1Impl implements st3 {

  public gm4(Class owner, String name, String signature, int flags) {
    super(owner, name, signature, flags);
  }
}
