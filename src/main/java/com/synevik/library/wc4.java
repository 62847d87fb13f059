package com.synevik.library;

/**
 * RxJava 2's MaybeObserver under its obfuscated name: b = onSubscribe, then onSuccess, onError or
 * a = onComplete (no value).
 */
public interface wc4<T> {
    void b(pm1 d);

    void onSuccess(T value);

    void onError(Throwable e);

    void a();
}
