package com.synevik.library;

import kotlin.jvm.internal.Intrinsics;

/**
 * The short name under which BillingClientLifecycle's purchase path still calls
 * {@link Intrinsics}; that path is left as it is, so this filler stays for it. Every other caller
 * names Intrinsics.
 */
public final class ih3 {

  private ih3() {
  }

  /** areEqual */
  public static boolean c(Object first, Object second) { return Intrinsics.areEqual(first, second); }
}
