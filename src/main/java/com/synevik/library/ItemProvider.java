package com.synevik.library;

/**
 * A data set of chart entries (ItemCountProvider adds the count).
 */
public interface ItemProvider<T extends ItemBase> {
}
