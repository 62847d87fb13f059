/*
 * Adds a count query to an item provider whose items extend ItemBase.
 */
package com.synevik.library;

public interface ItemCountProvider<T extends ItemBase> extends ItemProvider<T> {
  public int getCount();
}
