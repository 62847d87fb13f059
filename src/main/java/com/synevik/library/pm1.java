package com.synevik.library;

/**
 * A resource that can be disposed (the upstream of an observer): RxJava 2's Disposable, f =
 * dispose, j = isDisposed.
 */
public interface pm1 {
    void f();

    boolean j();
}
