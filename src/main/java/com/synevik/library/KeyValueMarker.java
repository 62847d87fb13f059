/*
 * Generic marker interface over K and V that declares no methods.
 */
package com.synevik.library;

public interface KeyValueMarker<K, V> {}
