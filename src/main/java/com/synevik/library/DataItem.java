package com.synevik.library;

/**
 * Item type counted by a MediaSpec.
 */
public interface DataItem {
}
