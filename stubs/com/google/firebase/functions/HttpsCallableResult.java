package com.google.firebase.functions;

/** Stand-in for com.google.firebase.functions.HttpsCallableResult. */
public class HttpsCallableResult {

    private final Object data;

    protected HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    /** getData() */
    public Object a() {
        return getData();
    }
}
