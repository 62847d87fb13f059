package com.synevik.library;

/**
 * Receives the outcome of a single-value source: first the subscription that can cancel it, then
 * either the value or the error.
 */
public interface ResultObserver<T> {
    void onSubscribe(Subscription subscription);

    void onSuccess(T value);

    void onError(Throwable error);
}
