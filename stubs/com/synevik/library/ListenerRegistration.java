package com.synevik.library;

/** Stand-in for com.google.firebase.firestore.ListenerRegistration under the readable name some files use (twin of x14). */
public interface ListenerRegistration extends com.google.firebase.firestore.ListenerRegistration {
}
