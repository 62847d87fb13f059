package com.google.firebase.firestore;

/** Stand-in for com.google.firebase.firestore.MetadataChanges. */
public enum MetadataChanges {
    EXCLUDE, INCLUDE
}
