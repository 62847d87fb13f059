package com.synevik.library;

import androidx.collection.SimpleArrayMap;

/**
 * An array-backed map read by index as well as by key; hands on to androidx SimpleArrayMap.
 */
public class SimpleMap<K, V> extends SimpleArrayMap<K, V> {
}
