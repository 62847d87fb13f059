/*
 * Holds one fixed resource id constant; the private constructor blocks instantiation.
 */
package com.synevik.library;

public final class ResourceIds8 {
  public static final int resourceId = 2131430631;

  private ResourceIds8() {}
}
