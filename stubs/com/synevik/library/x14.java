package com.synevik.library;

/** Stand-in for the obfuscated name of com.google.firebase.firestore.ListenerRegistration. */
public interface x14 extends com.synevik.library.ListenerRegistration {
}
