/*
 * Protobuf-lite enum of event kinds with wire numbers 0, 1 and 2. forNumber maps a number back to
 * its constant and returns null for any other number. converter and the verifier both delegate to
 * it, so an unknown number reads as null or as out of range.
 */
package com.synevik.library;

import com.google.protobuf.Internal;

public enum EventType
    implements Internal.EnumLite {
  UNKNOWN_EVENT_TYPE(0),
  IMPRESSION_EVENT_TYPE(1),
  CLICK_EVENT_TYPE(2),
  ;
  public static final Internal.EnumLiteMap<EventType> converter = new Internal.EnumLiteMap<EventType>() {
    @Override
    public EventType findValueByNumber(int from) {
      return EventType.forNumber(from);
    }
  };
  /**
   * The wire number given in each constant's declaration.
   */
  public final int value;

  @Override
  public final int getNumber() {
    return this.value;
  }

  public static EventType forNumber(int value) {
    switch (value) {
      case 0:
        return UNKNOWN_EVENT_TYPE;
      case 1:
        return IMPRESSION_EVENT_TYPE;
      case 2:
        return CLICK_EVENT_TYPE;
      default:
        return null;
    }
  }

  public static Internal.EnumVerifier getVerifier() {
    return EventTypeVerifier.INSTANCE;
  }

  EventType(int value) {
    this.value = value;
  }

  public static final class EventTypeVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new EventTypeVerifier();

    private EventTypeVerifier() {
    }

    @Override
    public boolean isInRange(int from) {
      return forNumber(from) != null;
    }
  }
}
