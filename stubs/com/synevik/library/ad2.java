package com.synevik.library;

/** Stand-in for the obfuscated name of com.google.firebase.auth.FirebaseUser (the short names sit on FirebaseUser; AuthUser is its readable twin). */
public class ad2 extends AuthUser {

    public ad2(String uid, String email, String displayName) {
        super(uid, email, displayName);
    }
}
