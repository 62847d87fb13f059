/*
 * Mutable, serializable holder for one long that prints as its decimal value.
 */
package com.synevik.library;

import androidx.annotation.NonNull;

import java.io.Serializable;

public final class LongWrapper implements Serializable {

  public long value;

  @NonNull
  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
