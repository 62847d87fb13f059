package com.synevik.library;

import kotlin.jvm.internal.Intrinsics;

/**
 * The short names under which the code calls {@link Intrinsics}; each hands on to it.
 */
public final class ih3 {

  private ih3() {
  }

  /** checkNotNullParameter */
  public static void h(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

  /** checkNotNullExpressionValue */
  public static void g(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

  /** throwUninitializedPropertyAccessException */
  public static void y(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }

  /** areEqual */
  public static boolean c(Object first, Object second) { return Intrinsics.areEqual(first, second); }

  /** checkNotNull */
  public static void e(Object value) { Intrinsics.checkNotNull(value); }

  /** checkParameterIsNotNull */
  public static void i(Object value, String paramName) { Intrinsics.checkParameterIsNotNull(value, paramName); }

  /** compare */
  public static int j(int thisVal, int anotherVal) { return Intrinsics.compare(thisVal, anotherVal); }
}
