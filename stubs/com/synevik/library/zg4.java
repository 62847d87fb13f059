package com.synevik.library;

/** Stand-in for com.google.firebase.firestore.MetadataChanges (obfuscated name). */
public enum zg4 {
    EXCLUDE, INCLUDE
}
