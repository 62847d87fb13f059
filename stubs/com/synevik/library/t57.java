package com.synevik.library;

/** Stand-in for com.google.firebase.firestore.Source (obfuscated name); the local store has one source. */
public enum t57 {
    DEFAULT, SERVER, CACHE
}
