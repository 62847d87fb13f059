package com.synevik.library;

import java.util.Objects;

/**
 * List over the first length slots of elements. The array is kept, not copied, so callers must not
 * change it afterwards.
 */
public class ImmutableObjectList<E> extends j83<E> {
  public final transient Object[] elements;
  public final transient int length;

  public ImmutableObjectList(Object[] elements, int length) {
    this.elements = elements;
    this.length = length;
  }

  // Offset of the first element in the backing array.
  @Override
  public int h() {
    return 0;
  }

  // Number of elements used in the backing array.
  @Override
  public int e() {
    return length;
  }

  @Override
  public int size() {
    return length;
  }

  // Copies the elements into dst starting at dstOff and returns the index after the last one.
  @Override
  public int a(Object[] dst, int dstOff) {
    // dst needs room for length elements starting at dstOff.
    System.arraycopy(elements, 0, dst, dstOff, length);
    return dstOff + length;
  }

  @Override
  public E get(int index) {
    ae5.l(index, length);
    Object element = elements[index];
    // A null slot throws here rather than being returned.
    Objects.requireNonNull(element);
    @SuppressWarnings("unchecked")
        E e = (E) element;
    return e;
  }

  // The backing array.
  @Override
  public Object[] b() {
    return elements;
  }

  public static final j83<Object>
      EMPTY = new ImmutableObjectList<>(new Object[0], 0);
}
