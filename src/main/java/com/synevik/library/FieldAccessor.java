/*
 * Abstract way to read, clear and store a List located at a long offset within an object. Two
 * shared instances, one reflection-based and one safe, are exposed through static getters.
 */
package com.synevik.library;

import java.util.List;

public abstract class FieldAccessor {
  public static final FieldAccessor SECOND_ACCESSOR = new SafeFieldAccessor(null);

  public static final FieldAccessor FIRST_ACCESSOR = new ReflectFieldAccessor(null);

  public FieldAccessor(AccessorTag tag) {}

  public static FieldAccessor getFirstAccessor() {
    return FIRST_ACCESSOR;
  }

  public static FieldAccessor getSecondAccessor() {
    return SECOND_ACCESSOR;
  }

  public abstract List getList(Object object, long offset);

  public abstract void clear(Object object, long offset);

  public abstract void putList(Object first, Object second, long offset);
}
