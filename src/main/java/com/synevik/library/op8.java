package com.synevik.library;

/** Outcome of a callable that answers with text, e.g. JSON (FirebaseFunctionsReff). */
public interface op8 {

    void onSuccess(String response);

    void onFail();
}
