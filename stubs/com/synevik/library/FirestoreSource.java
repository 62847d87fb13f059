package com.synevik.library;

/** Stand-in for com.google.firebase.firestore.Source under a readable name some files use (twin of t57). */
public enum FirestoreSource {
    DEFAULT, SERVER, CACHE
}
