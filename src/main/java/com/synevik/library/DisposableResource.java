package com.synevik.library;

/**
 * Something that can be disposed of, once (RxJava's Disposable): dispose frees it, isDisposed says
 * whether that happened.
 */
public interface DisposableResource {

    void dispose();

    boolean isDisposed();
}
