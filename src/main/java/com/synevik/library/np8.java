package com.synevik.library;

/** Outcome of a callable that answers yes or no (FirebaseFunctionsReff). */
public interface np8 {

    void onSuccess();

    void onFail();
}
