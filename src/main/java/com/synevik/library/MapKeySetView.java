/*
 * Live set view over a map's keys: membership, size, removal and clearing go straight to the
 * backing map, so changes show on both sides.
 */
package com.synevik.library;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class MapKeySetView extends AbstractSetView {

  public final Map map;

  public MapKeySetView(Map map) {
    this.map = Objects.requireNonNull(map);
  }

  @Override
  public final boolean contains(Object o) {
    return this.map.containsKey(o);
  }

  @Override
  public boolean remove(Object o) {
    // containsKey is checked first, so removing a key mapped to null still reports true.
    if (this.contains(o)) {
      this.map.remove(o);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void clear() {
    this.map.clear();
  }

  @Override
  public final boolean isEmpty() {
    return this.map.isEmpty();
  }

  @Override
  public final int size() {
    return this.map.size();
  }

  @Override
  public Iterator iterator() {
    return new KeyIterator(this.map.entrySet().iterator());
  }
}
