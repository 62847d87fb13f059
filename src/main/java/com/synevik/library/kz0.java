package com.synevik.library;

/**
 * Takes a result on the main thread (ThreadUtils.executeOnMain).
 */
public interface kz0<T> {

    void accept(T value);
}
