package com.synevik.library;

import com.google.firebase.functions.HttpsCallableResult;

/** Stand-in for the obfuscated name of com.google.firebase.functions.HttpsCallableResult. */
public class a23 extends HttpsCallableResult {

    public a23(Object data) {
        super(data);
    }
}
