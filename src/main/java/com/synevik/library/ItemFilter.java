/*
 * Single-method predicate returning true or false for a given FilterItem.
 */
package com.synevik.library;

public interface ItemFilter {
  public boolean accept(FilterItem item);
}
