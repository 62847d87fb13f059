package com.synevik.library;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

/**
 * A snapshot listener written as an anonymous class under its obfuscated name: a(value, error)
 * is onEvent(value, error).
 */
public interface sz1<T> extends EventListener<T> {

    void a(T value, FirebaseFirestoreException e);

    @Override
    default void onEvent(T value, FirebaseFirestoreException error) {
        a(value, error);
    }
}
