package com.synevik.library;

/**
 * RxJava 2's SingleObserver under its obfuscated name: b = onSubscribe, then onSuccess or onError.
 */
public interface k27<T> {
    void b(pm1 d);

    void onSuccess(T value);

    void onError(Throwable e);
}
