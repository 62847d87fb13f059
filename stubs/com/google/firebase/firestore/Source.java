package com.google.firebase.firestore;

/** Stand-in for com.google.firebase.firestore.Source; the local store has one source for all. */
public enum Source {
    DEFAULT, SERVER, CACHE
}
