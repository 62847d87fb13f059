package com.synevik.library;

/** Stand-in for com.google.firebase.firestore.Source under another readable name some files use (twin of t57). */
public enum FetchSource {
    DEFAULT, SERVER, CACHE
}
