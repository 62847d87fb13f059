package com.synevik.library;

/**
 * The key of a DataProvider's data.
 */
public interface DataKey {
}
