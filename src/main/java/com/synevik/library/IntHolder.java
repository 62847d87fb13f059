/*
 * Mutable, serializable int box whose string form is just the number.
 */
package com.synevik.library;

import java.io.Serializable;

public final class IntHolder implements Serializable {
  public int value;

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
