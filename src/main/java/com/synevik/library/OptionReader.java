/*
 * Reads the int option keyed by j.f_3 from a camera config.
 */
package com.synevik.library;

public final class OptionReader {

  public static int readIntOption(androidx.camera.core.impl.j config) {
    return config.a(androidx.camera.core.impl.j.f_3);
  }
}
