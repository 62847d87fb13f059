package com.synevik.library;

/**
 * Receives a subscription notice and then the outcome through onSuccess or onError.
 */
public interface ResultCallback<T> {

    void onSubscribe();

    void onSuccess(T item);

    void onError(Throwable e);

    /** The outcome in one call, as the report pages (SalesListPage) deliver it: hands on to onSuccess. */
    default void onResult(T item) {
        onSuccess(item);
    }
}
