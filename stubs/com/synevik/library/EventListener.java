package com.synevik.library;

/** Stand-in for com.google.firebase.firestore.EventListener under the readable name some files import from com.synevik.library. */
public interface EventListener<T> extends com.google.firebase.firestore.EventListener<T> {
}
