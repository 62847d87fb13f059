package com.synevik.library;

/**
 * Provides instances of T.
 */
public interface Provider2<T> {

    T get();
}
