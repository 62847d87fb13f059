package com.synevik.library;

import com.google.firebase.firestore.ListenerRegistration;

/** Stand-in for the obfuscated name of com.google.firebase.firestore.ListenerRegistration. */
public interface x14 extends ListenerRegistration {
}
