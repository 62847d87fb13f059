/*
 * Keeps one value in up to three forms, delayedBytes, a built value and memoizedBytes, and
 * converts between them only when a caller asks. ensureInitialized builds value from delayedBytes
 * and extensionRegistry, and toByteString builds memoizedBytes from value, both under the same
 * lock. setValue clears both byte fields so later reads follow the new value, and reads test the
 * volatile fields before taking the lock.
 */
package com.google.protobuf;

import com.synevik.library.MessageLiteOrBuilder;

/**
 * Encapsulates the logic for caching serialized bytes
 * and lazily parsing them into a corresponding message.
 */
public class y {
  public static final n DEFAULT_REGISTRY = n.b();

  // Mutable because the state will change over time.
  public h delayedBytes;

  public volatile h memoizedBytes;

  public volatile g0 value;
  // Mutable because the state will change over time.
  public n extensionRegistry;

  /**
   * The unlocked test skips the lock once value is set, and the second test stops two threads from
   * both building it; if InvalidProtocolBufferException is thrown, value falls back to
   * defaultInstance with memoizedBytes set to h.b_3.
   */
  public void ensureInitialized(g0 defaultInstance) {
    if (value != null) {
      return;
    }

    synchronized (this) {
      if (value != null) {
        return;
      }
      try {
        if (delayedBytes != null) {
          // parse the stored bytes
          value = (g0) defaultInstance.s().a(delayedBytes, extensionRegistry);
          memoizedBytes = delayedBytes;
        } else {
          // no serialized data yet
          value = defaultInstance;
          memoizedBytes = h.b_3;
        }
      } catch (InvalidProtocolBufferException e) {
        // Fall back to the default instance when the bytes cannot be parsed.
        value = defaultInstance;
        memoizedBytes = h.b_3;
      }
    }
  }

  /**
   * Checks cached bytes, then delayedBytes, then value.l(), and returns 0 when all three are null,
   * so it never builds anything.
   */
  public int getSerializedSize() {
    if (memoizedBytes != null) {
      return memoizedBytes.size();
    }

    if (delayedBytes != null) {
      return delayedBytes.size();
    }

    if (value != null) {
      return value.l();
    }

    return 0;
  }

  public g0 getValue(g0 defaultInstance) {
    ensureInitialized(defaultInstance);
    return value;
  }

  public g0 setValue(g0 value) {
    g0 originalValue = this.value;
    this.delayedBytes = null;
    this.memoizedBytes = null;
    this.value = value;
    return originalValue;
  }

  public h toByteString() {
    if (memoizedBytes != null) {
      return memoizedBytes;
    }

    if (delayedBytes != null) {
      return delayedBytes;
    }

    synchronized (this) {
      if (memoizedBytes != null) {
        return memoizedBytes;
      }

      if (value == null) {
        memoizedBytes = h.b_3;
      } else {
        memoizedBytes = value.h();
      }
      return memoizedBytes;
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof y)) {
      return false;
    }

    y other = (y) obj;
    MessageLiteOrBuilder value = this.value;
    MessageLiteOrBuilder otherValue = other.value;

    // When neither side is built, the bytes are compared; when one side is built, the other is
    // built from that side's default instance, which sets its value as a side effect.
    if (value == null && otherValue == null) {
      return this.toByteString().equals(other.toByteString());
    } else if (value != null && otherValue != null) {
      return value.equals(otherValue);
    } else if (value != null) {
      return value.equals(other.getValue(value.getDefaultInstanceForType()));
    } else { // otherValue != null
      return this.getValue(otherValue.getDefaultInstanceForType()).equals(otherValue);
    }
  }

  @Override
  public int hashCode() {
    // A constant hash stays equal for equal objects whichever form each one holds.
    return 1;
  }
}
