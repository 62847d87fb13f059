/*
 * Single-value source that, on each subscription, sends a disposable to onSubscribe and then calls
 * onSuccess with the stored value.
 */
package com.synevik.library;

public final class SingleJust<T> extends SingleTask<T> {

    public final T value;

    public SingleJust(T value) {
        this.value = value;
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> observer) {
        observer.onSubscribe(DisposableFactory.create());
        observer.onSuccess(value);
    }
}
