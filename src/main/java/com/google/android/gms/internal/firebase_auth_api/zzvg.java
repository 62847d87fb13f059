package com.google.android.gms.internal.firebase_auth_api;

/**
 * The exception Firebase Auth's internals raise when a server answer can't be parsed
 * ({@link com.synevik.library.JsonUtils}); firebase-auth is not served, so it is written here.
 */
public final class zzvg extends Exception {
    public zzvg(String message, Throwable cause) {
        super(message, cause);
    }
}
