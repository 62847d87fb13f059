package com.synevik.library;

import com.google.firebase.auth.FirebaseUser;

/**
 * Stand-in for com.google.firebase.auth.FirebaseUser under the readable name CustomerRepository4
 * uses (twin of ad2, which extends it, so the user FirebaseAuth hands out fits both names).
 */
public class AuthUser extends FirebaseUser {

    protected AuthUser(String uid, String email, String displayName) {
        super(uid, email, displayName);
    }
}
