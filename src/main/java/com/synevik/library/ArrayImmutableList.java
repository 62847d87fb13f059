/*
 * Immutable list over the first length slots of a backing array, which it keeps by reference
 * without copying. EMPTY is one shared zero-length instance.
 */
package com.synevik.library;

public final class ArrayImmutableList extends usc {

  public static final usc EMPTY = new ArrayImmutableList(new Object[0], 0);

  public final transient Object[] array;
  public final transient int length;

  @Override
  public final int a(Object[] dst, int offset) {
    // Copies the elements into dst from offset on and returns the index just past them. For
    // example, length 3 at offset 2 returns 5.
    System.arraycopy(array, 0, dst, offset, length);
    return offset + length;
  }

  @Override
  public final Object get(int index) {
    gab.a(index, length, "index");
    Object elem = array[index];
    // Calling getClass on a null slot throws NullPointerException, so a null element fails here
    // instead of being returned.
    elem.getClass(); // check non-null
    return elem;
  }

  public ArrayImmutableList(Object[] array, int length) {
    this.array = array;
    this.length = length;
  }

  @Override
  public final int b() {
    return length;
  }

  @Override
  public final int e() {
    return 0;
  }

  @Override
  public final Object[] j() {
    return array;
  }

  @Override
  public final int size() {
    return length;
  }
}
