/*
 * parse ignores its key and returns this same instance, so chained calls never change handler.
 */
package com.synevik.library;

import com.google.android.gms.internal.firebase_auth_api.zzvg;

public final class ChainableHandler implements ResponseParser {
    @Override
    public final ResponseParser parse(String key) throws zzvg {
        return this;
    }
}
