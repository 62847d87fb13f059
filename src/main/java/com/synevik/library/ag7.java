package com.synevik.library;

/** Outcome of a callable that answers with its result object as it came (FirebaseFunctionsReff). */
public interface ag7 {

    void onSuccess(Object response);

    void onFail();
}
