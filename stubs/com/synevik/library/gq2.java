/*
 * Holds the token alone, without the claims the real result carries.
 */
package com.synevik.library;

/** Stand-in for com.google.firebase.auth.GetTokenResult (obfuscated name). */
public class gq2 {

    private final String token;

    public gq2(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /** getToken() */
    public String c() {
        return getToken();
    }
}
