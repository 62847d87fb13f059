package com.google.firebase.firestore;

/** Stand-in for com.google.firebase.firestore.EventListener. */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
