/*
 * Passes success and error results straight to a downstream observer, but routes the subscription
 * into a shared AtomicReference instead of forwarding it.
 */
package com.synevik.library;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposingObserver<T> implements ResultObserver<T> {
    public final AtomicReference<Subscription> disposableRef;
    public final ResultObserver<? super T> downstream;

    public DisposingObserver(AtomicReference<Subscription> disposableRef, ResultObserver<? super T> downstream) {
        this.disposableRef = disposableRef;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Subscription d) {
        // The downstream never receives onSubscribe; the subscription goes to
        // SubscriptionRefs.replace on the shared reference instead.
        SubscriptionRefs.replace(this.disposableRef, d);
    }

    @Override
    public void onError(Throwable e) {
        this.downstream.onError(e);
    }

    @Override
    public void onSuccess(T t) {
        this.downstream.onSuccess(t);
    }
}
