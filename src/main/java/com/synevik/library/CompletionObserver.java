package com.synevik.library;

/**
 * Observes a work that completes or fails without a value (RxJava's CompletableObserver): it gets
 * the work's disposable first, then onComplete or onError once.
 */
public interface CompletionObserver {

    void onSubscribe(DisposableResource disposable);

    void onComplete();

    void onError(Throwable error);
}
