package com.synevik.library;

/**
 * A source of one value or one error: {@link #subscribe} hands the observer to the subclass's
 * {@link #subscribeActual}.
 */
public abstract class SingleTask<T> implements SingleProducer<T> {
    @Override
    public final void subscribe(ResultObserver<? super T> observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        subscribeActual(observer);
    }

    public abstract void subscribeActual(ResultObserver<? super T> observer);
}
