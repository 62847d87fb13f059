package com.google.protobuf;

/**
 * The extension registry of the embedded protobuf-lite copy ({@link y}); {@code b()} is the empty
 * registry, shared.
 */
public class n {
  private static final n EMPTY = new n();

  n() {
  }

  public static n b() {
    return EMPTY;
  }
}
