package com.synevik.library;

import com.google.firebase.auth.FirebaseUser;

/** Stand-in for the obfuscated name of com.google.firebase.auth.FirebaseUser (the short names sit on FirebaseUser). */
public class ad2 extends FirebaseUser {

    public ad2(String uid, String email, String displayName) {
        super(uid, email, displayName);
    }
}
