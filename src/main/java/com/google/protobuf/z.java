/*
 * Stores each element in the form it arrived in, a String, an h or a byte array, and decodes it to
 * a String in get, remove, set and asString. get writes the decoded String back only when bs.x()
 * or w.g(ba) returns true, so later reads skip decoding. Every mutator calls a() before touching
 * the list, and structural changes bump modCount; addAll copies the raw entries of another
 * ProtoList without decoding them.
 */
package com.google.protobuf;

import com.synevik.library.ProtoList;
import com.synevik.library.UnmodifiableStringList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * A {@link ProtoList} on top of an {@link ArrayList} whose elements are kept as
 * {@link String}, {@link h} or UTF-8 byte arrays and decoded to strings on access.
 */
public class z extends c<String> implements ProtoList, RandomAccess {

  /**
   * Single shared instance on which G() is called once in the static block; EMPTY_LIST_VIEW is the
   * same object typed as ProtoList.
   */
  public static final z EMPTY_LIST;
  public static final ProtoList EMPTY_LIST_VIEW;
  static {
    EMPTY_LIST = new z();
    EMPTY_LIST.G();
    EMPTY_LIST_VIEW = EMPTY_LIST;
  }

  public final List<Object> list;

  public z() {
    this(10);
  }

  public z(int capacity) {
    this(new ArrayList<Object>(capacity));
  }

  /**
   * Any other type reaches the byte[] cast and throws ClassCastException.
   */
  public static String asString(Object o) {
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof h) {
      return ((h) o).O();
    } else {
      return w.j((byte[]) o);
    }
  }

  public z(ArrayList<Object> list) {
    this.list = list;
  }

  @Override
  public void add(h element) {
    a();
    list.add(element);
    modCount++;
  }

  @Override
  public boolean addAll(Collection<? extends String> c) {
    return addAll(size(), c);
  }

  @Override
  public void add(int index, String element) {
    a();
    list.add(index, element);
    modCount++;
  }

  @Override
  public void clear() {
    a();
    list.clear();
    modCount++;
  }

  @Override
  public String get(int index) {
    Object o = list.get(index);
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof h) {
      h bs = (h) o;
      String s = bs.O();
      // The write-back changes an entry's form, not the list's size, so modCount is left alone.
      if (bs.x()) {
        list.set(index, s);
      }
      return s;
    } else {
      byte[] ba = (byte[]) o;
      String s = w.j(ba);
      if (w.g(ba)) {
        list.set(index, s);
      }
      return s;
    }
  }

  @Override
  public Object getRaw(int index) {
    return list.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public boolean addAll(int index, Collection<? extends String> c) {
    a();

    // When copying from another ProtoList, directly copy the underlying
    // elements rather than forcing them to be decoded to Strings.
    Collection<?> collection = c instanceof ProtoList ? ((ProtoList) c).asJavaUnmodifiableList() : c;

    boolean ret = list.addAll(index, collection);
    modCount++;
    return ret;
  }

  @Override
  public String remove(int index) {
    a();
    Object o = list.remove(index);
    modCount++;
    return asString(o);
  }

  @Override
  public String set(int index, String element) {
    a();
    // set keeps the size unchanged, so modCount is not bumped; the replaced raw entry is decoded
    // for the return value.
    return asString(list.set(index, element));
  }

  @Override
  public z q(int capacity) {
    // With size 3, q(2) throws, and q(5) returns a new list of capacity 5 holding the same 3 raw
    // entries.
    if (capacity < size()) {
      throw new IllegalArgumentException();
    }
    ArrayList<Object> newList = new ArrayList<Object>(capacity);
    newList.addAll(list);
    return new z(newList);
  }

  @Override
  public List<?> asJavaUnmodifiableList() {
    return Collections.unmodifiableList(list);
  }

  @Override
  public ProtoList asUnmodifiable() {
    if (R1()) {
      return new UnmodifiableStringList(this);
    } else {
      return this;
    }
  }
}
