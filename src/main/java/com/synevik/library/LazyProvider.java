package com.synevik.library;

/**
 * Dagger's Lazy under the name its providers use: get computes the value on first call and gives
 * the same value after.
 */
public interface LazyProvider<T> {
    T get();
}
