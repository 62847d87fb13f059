/*
 * Maps int keys to objects using two parallel arrays kept in ascending key order and searched by
 * binary search. Removals only mark a slot with the DELETED sentinel and set garbage; gc later
 * compacts live entries to the front. Methods that expose indices or sizes run gc first so indices
 * stay dense. get and insert search the arrays without compacting, treating DELETED slots as
 * absent or reusable.
 */
package com.synevik.library;

public class SparseObjectArray<E> implements Cloneable {
  /**
   * Sentinel, compared by identity, that marks removed slots awaiting gc.
   */
  public static final Object DELETED = new Object();

  public boolean garbage = false;

  public int[] keys;

  public Object[] values;

  /**
   * Number of used slots in keys and values, counting DELETED ones until gc runs.
   */
  public int count;

  public SparseObjectArray() {
    this(10);
  }

  public SparseObjectArray(int capacity) {
    if (capacity == 0) {
      keys = ArrayUtils.EMPTY_INTS;
      values = ArrayUtils.EMPTY_OBJECTS;
    } else {
      // The requested size is rounded by ArrayUtils.idealIntArraySize, so the arrays may be larger
      // than asked.
      capacity = ArrayUtils.idealIntArraySize(capacity);
      keys = new int[capacity];
      values = new Object[capacity];
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public SparseObjectArray<E> clone() {
    SparseObjectArray<E> clone = null;
    try {
      clone = (SparseObjectArray<E>) super.clone();
      // The arrays are cloned so edits to the copy leave this instance's layout alone; the stored
      // values themselves are shared.
      clone.keys = keys.clone();
      clone.values = values.clone();
    } catch (CloneNotSupportedException cnse) {
      throw new AssertionError(cnse);
    }
    return clone;
  }

  public boolean containsValue(E value) {
    return indexOfValue(value) >= 0;
  }

  public void clear() {
    int size = count;
    Object[] values = this.values;

    for (int i = 0; i < size; i++) {
      values[i] = null;
    }

    count = 0;
    garbage = false;
  }

  /**
   * Moves live entries left over DELETED ones, keeping key order, and nulls the vacated value
   * slots. For example, keys {1,2,3} with 2 deleted become {1,3} with count 2.
   */
  public final void gc() {
    int n = count;
    int o = 0;
    int[] keys = this.keys;
    Object[] values = this.values;

    for (int i = 0; i < n; i++) {
      Object val = values[i];

      if (val != DELETED) {
        if (i != o) {
          keys[o] = keys[i];
          values[o] = val;
          values[i] = null;
        }

        o++;
      }
    }

    garbage = false;
    count = o;
  }

  public E get(int key) {
    return getOrDefault(key, null);
  }

  public E getOrDefault(int key, E valueIfKeyNotFound) {
    int i = ArrayUtils.binarySearch(keys, count, key);

    // A matching key whose value is DELETED counts as missing.
    if (i < 0 || values[i] == DELETED) {
      return valueIfKeyNotFound;
    } else {
      return (E) values[i];
    }
  }

  public int indexOfKey(int key) {
    if (garbage) {
      gc();
    }

    return ArrayUtils.binarySearch(keys, count, key);
  }

  public int indexOfValue(E value) {
    if (garbage) {
      gc();
    }

    for (int i = 0; i < count; i++) {
      if (values[i] == value) {
        return i;
      }
    }
    return -1;
  }

  public int keyAt(int index) {
    if (garbage) {
      gc();
    }

    return keys[index];
  }

  /**
   * Fast path for a key larger than every present key: no search or shift, only a write at the
   * end, growing the arrays when they are full.
   */
  public void append(int key, E value) {
    // Keys that do not go after the last one need a sorted insert.
    if (count != 0 && key <= keys[count - 1]) {
      insert(key, value);
      return;
    }

    if (garbage && count >= keys.length) {
      gc();
    }

    int pos = count;
    if (pos >= keys.length) {
      int n = ArrayUtils.idealIntArraySize(pos + 1);

      int[] nkeys = new int[n];
      Object[] nvalues = new Object[n];

      System.arraycopy(keys, 0, nkeys, 0, keys.length);
      System.arraycopy(values, 0, nvalues, 0, values.length);

      keys = nkeys;
      values = nvalues;
    }

    keys[pos] = key;
    values[pos] = value;
    count = pos + 1;
  }

  public void insert(int key, E value) {
    int i = ArrayUtils.binarySearch(keys, count, key);

    // An existing key, even one marked DELETED, has its value overwritten in place.
    if (i >= 0) {
      values[i] = value;
    } else {
      // A missing key comes back as the bitwise complement of its insertion point, so flipping the
      // bits gives where it belongs; for example, -3 becomes 2.
      i = ~i;

      // A DELETED slot at the insertion point is reused without shifting, because the new key
      // still sorts between its neighbours.
      if (i < count && values[i] == DELETED) {
        keys[i] = key;
        values[i] = value;
        return;
      }

      if (garbage && count >= keys.length) {
        gc();

        // Search again because indices may have changed.
        i = ~ArrayUtils.binarySearch(keys, count, key);
      }

      if (count >= keys.length) {
        int n = ArrayUtils.idealIntArraySize(count + 1);

        int[] nkeys = new int[n];
        Object[] nvalues = new Object[n];

        System.arraycopy(keys, 0, nkeys, 0, keys.length);
        System.arraycopy(values, 0, nvalues, 0, values.length);

        keys = nkeys;
        values = nvalues;
      }

      if (count - i != 0) {
        System.arraycopy(keys, i, keys, i + 1, count - i);
        System.arraycopy(values, i, values, i + 1, count - i);
      }

      keys[i] = key;
      values[i] = value;
      count++;
    }
  }

  public void delete(int key) {
    int i = ArrayUtils.binarySearch(keys, count, key);

    if (i >= 0) {
      if (values[i] != DELETED) {
        values[i] = DELETED;
        garbage = true;
      }
    }
  }

  public void removeAt(int index) {
    if (values[index] != DELETED) {
      values[index] = DELETED;
      garbage = true;
    }
  }

  /**
   * indexOfKey compacts first, so a found slot holds a live value, which is returned as the old
   * one. A missing key changes nothing and returns null.
   */
  public E replace(int key, E value) {
    int index = indexOfKey(key);

    if (index >= 0) {
      E oldValue = (E) values[index];
      values[index] = value;
      return oldValue;
    } else {
      return null;
    }
  }

  public int size() {
    if (garbage) {
      gc();
    }

    return count;
  }

  public boolean isEmpty() {
    return size() == 0;
  }

  @SuppressWarnings("unchecked")
  public E valueAt(int index) {
    if (garbage) {
      gc();
    }

    return (E) values[index];
  }

  @Override
  public String toString() {
    // size compacts first, so count covers only live entries and keyAt and valueAt below do not
    // compact again.
    if (size() <= 0) {
      return "{}";
    }

    StringBuilder buffer = new StringBuilder(count * 28);
    buffer.append('{');
    for (int i = 0; i < count; i++) {
      if (i > 0) {
        buffer.append(", ");
      }
      int key = keyAt(i);
      buffer.append(key);
      buffer.append('=');
      Object value = valueAt(i);
      // A map that contains itself prints a marker instead of recursing without end.
      if (value != this) {
        buffer.append(value);
      } else {
        buffer.append("(this Map)");
      }
    }
    buffer.append('}');
    return buffer.toString();
  }
}
