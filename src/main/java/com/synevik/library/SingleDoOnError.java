/*
 * Wraps a single-value source so that a side action runs on its error before the error reaches the
 * subscriber. Subscribing subscribes the source with a DoOnErrorObserver. That observer forwards
 * onSubscribe and onSuccess unchanged, and on error it calls the action first and then passes the
 * error downstream.
 */
package com.synevik.library;

import io.reactivex.exceptions.CompositeException;

public final class SingleDoOnError<T> extends SingleBase<T> {
    public final SingleProducer<T> source;
    public final ValueConsumer<? super Throwable> onErrorAction;

    public SingleDoOnError(SingleProducer<T> source, ValueConsumer<? super Throwable> onErrorAction) {
        this.source = source;
        this.onErrorAction = onErrorAction;
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> observer) {
        this.source.subscribe(new DoOnErrorObserver(observer));
    }

    public final class DoOnErrorObserver implements ResultObserver<T> {
        public final ResultObserver<? super T> downstream;

        public DoOnErrorObserver(ResultObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onError(Throwable error) {
            try {
                onErrorAction.accept(error);
            } catch (Throwable t) {
                FatalErrors.throwIfFatal(t);
                // If the action throws, FatalErrors.throwIfFatal sees the throwable first;
                // otherwise both errors are wrapped together, so downstream still receives the
                // original error along with the action's failure.
                error = new CompositeException(error, t);
            }
            downstream.onError(error);
        }

        @Override
        public void onSubscribe(Subscription disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }
    }
}
