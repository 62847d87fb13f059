package com.synevik.library;

/**
 * RxJava 2's SingleSource under the name its operators use: a source of one value or one error
 * that an observer subscribes to.
 */
public interface SingleProducer<T> {
    void subscribe(ResultObserver<? super T> observer);
}
