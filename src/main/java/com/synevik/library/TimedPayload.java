/*
 * Immutable pair of a Payload and a long timestamp fixed at construction.
 */
package com.synevik.library;

public final class TimedPayload {
  public final Payload payload;

  public final long timestamp;

  public TimedPayload(Payload payload, long timestamp) {
    this.payload = payload;
    this.timestamp = timestamp;
  }
}
