/*
 * Adapts a Comparator to BaseOrdering by forwarding compare, equals, hashCode and toString to it,
 * so two wrappers are equal exactly when their comparators are equal.
 */
package com.synevik.library;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorOrdering<T> extends BaseOrdering<T> implements Serializable {
  /**
   * Serializing a wrapper also serializes this comparator, which fails unless the comparator is
   * Serializable.
   */
  public final Comparator<T> comparator;

  public ComparatorOrdering(Comparator<T> comp) {
    comparator = Checks.checkNotNull(comp);
  }

  @Override
  public int compare(T a, T b) {
    return comparator.compare(a, b);
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof ComparatorOrdering) {
      ComparatorOrdering<?> that = (ComparatorOrdering<?>) object;
      return this.comparator.equals(that.comparator);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return comparator.hashCode();
  }

  @Override
  public String toString() {
    return comparator.toString();
  }
}
