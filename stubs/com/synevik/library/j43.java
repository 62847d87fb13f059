package com.synevik.library;

import android.content.Intent;

import com.firebase.ui.auth.StandInSignInActivity;

/** Stand-in for com.firebase.ui.auth.IdpResponse (obfuscated name), read from the stand-in sign-in's result. */
public class j43 {

    /** FirebaseUiException: errorCode 1 is NO_NETWORK. */
    public static class Error extends Exception {
        private final int errorCode;

        public Error(int errorCode, String message) {
            super(message);
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

    private final String email;
    private final String providerType;
    private final Error error;

    j43(String email, String providerType, Error error) {
        this.email = email;
        this.providerType = providerType;
        this.error = error;
    }

    /** fromResultIntent(): null when there is no result (e.g. the user backed out). */
    public static j43 g(Intent data) {
        if (data == null) return null;
        if (!data.hasExtra(StandInSignInActivity.EXTRA_EMAIL)) {
            return new j43(null, null, new Error(0, "sign-in did not finish"));
        }
        return new j43(data.getStringExtra(StandInSignInActivity.EXTRA_EMAIL), data.getStringExtra(StandInSignInActivity.EXTRA_PROVIDER), null);
    }

    /** getEmail() */
    public String i() {
        return email;
    }

    /** getError() */
    public Error j() {
        return error;
    }

    public String getProviderType() {
        return providerType;
    }
}
