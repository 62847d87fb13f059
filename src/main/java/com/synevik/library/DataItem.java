package com.synevik.library;

/**
 * Item type counted by a MediaSpec: an entry of a data set.
 */
public interface DataItem extends ItemBase {
}
