/*
 * Forwards to Kotlin's Intrinsics under their full names and also under one-letter short names.
 * Each short name calls the full-name method here, which calls Kotlin's, so both behave
 * identically. The check methods throw when value is null, naming the parameter or expression or
 * using the given message. The rest are Kotlin's comparison and string helpers.
 */
package com.synevik.library;

/**
 * The readable name under which the code calls Kotlin's {@link kotlin.jvm.internal.Intrinsics}
 * (the same class as {@link ih3}); each member hands on to it, and each short name to its full
 * name.
 */
public final class Intrinsics {

  private Intrinsics() {
  }

  public static void checkNotNull(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }

  public static void checkNotNull(Object value, String message) { kotlin.jvm.internal.Intrinsics.checkNotNull(value, message); }

  public static void checkNotNullParameter(Object value, String paramName) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName); }

  public static void checkParameterIsNotNull(Object value, String paramName) { kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, paramName); }

  public static void checkNotNullExpressionValue(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }

  /**
   * Always throws, reporting that the named lateinit property was read before it was set.
   */
  public static void throwUninitializedPropertyAccessException(String propertyName) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName); }

  /**
   * True for two nulls; otherwise the result is first.equals(second).
   */
  public static boolean areEqual(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }

  /**
   * Returns -1, 0 or 1 by order: compare(3, 7) is -1 and compare(7, 7) is 0.
   */
  public static int compare(int thisVal, int anotherVal) { return kotlin.jvm.internal.Intrinsics.compare(thisVal, anotherVal); }

  /**
   * Joins String.valueOf(self) and other, so a null on either side prints as "null":
   * stringPlus(null, 1) is "null1".
   */
  public static String stringPlus(String self, Object other) { return kotlin.jvm.internal.Intrinsics.stringPlus(self, other); }

  /** checkNotNullParameter */
  public static void h(Object value, String paramName) { checkNotNullParameter(value, paramName); }

  /** checkNotNullExpressionValue */
  public static void g(Object value, String expression) { checkNotNullExpressionValue(value, expression); }

  /** throwUninitializedPropertyAccessException */
  public static void y(String propertyName) { throwUninitializedPropertyAccessException(propertyName); }

  /** areEqual */
  public static boolean c(Object first, Object second) { return areEqual(first, second); }

  /** checkNotNull */
  public static void e(Object value) { checkNotNull(value); }
}
