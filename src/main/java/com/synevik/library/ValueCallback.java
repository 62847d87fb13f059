package com.synevik.library;

/**
 * Takes a value.
 */
public interface ValueCallback<T> {

    void accept(T value) throws Exception;
}
