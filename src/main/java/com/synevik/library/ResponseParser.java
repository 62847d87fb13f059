package com.synevik.library;

import com.google.android.gms.internal.firebase_auth_api.zzvg;

/**
 * Firebase Auth's parser of a server answer ({@link ChainableHandler}): parse reads the answer
 * and returns the parser that holds the result, or throws when the answer can't be parsed.
 */
public interface ResponseParser {
    ResponseParser parse(String key) throws zzvg;
}
