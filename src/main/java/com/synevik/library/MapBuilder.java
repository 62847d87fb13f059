package com.synevik.library;

import java.util.Arrays;

/** Helper to build a map with error checking before each entry is added. */
public final class MapBuilder {
  /**
   * Flat pairs: key at 2*i, value at 2*i+1, so 8 slots hold 4 entries.
   */
  public Object[] entries = new Object[8];
  public int size = 0;
  public ErrorHolder error;

  /** Adds the given key/value entry, growing the backing array when needed. */
  public final MapBuilder put(Object key, Object value) {
    // Grows before the null check, so a rejected entry may still enlarge the array but never
    // changes size.
    ensureCapacity(size + 1);
    Preconditions3.checkEntryNotNull(key, value);
    int index = size * 2;
    entries[index] = key;
    entries[index + 1] = value;
    size++;
    return this;
  }
  /**
   * Returns the built map, throwing the recorded error if there is one.
   */
  public final n3d build() {
    if (error != null) {
      throw error.toException();
    }
    // f8a.g receives this builder, so error is checked again after it.
    n3d result = f8a.g(size, entries, this);
    if (error != null) {
      throw error.toException();
    }
    return result;
  }

  private void ensureCapacity(int minCapacity) {
    int capacity = entries.length;
    if (minCapacity * 2 > capacity) {
      // Grows by about half, plus one: 8 slots become 13.
      int newCapacity = capacity + (capacity >> 1) + 1;

      if (newCapacity < minCapacity * 2) {
        int next;
        // Still too small: round up to a power of two. minCapacity 10 needs 20 slots;
        // highestOneBit(19) is 16, doubled to 32.
        next = Integer.highestOneBit(minCapacity * 2 - 1);
        newCapacity = next + next;
      }

      // Overflowed to negative; clamp instead.
      if (newCapacity < 0) {
        newCapacity = Integer.MAX_VALUE;
      }

      entries = Arrays.copyOf(entries, newCapacity);
    }
  }
}
