package com.synevik.library;

import com.google.firebase.firestore.FirebaseFirestore;

/** Stand-in for the obfuscated name of com.google.firebase.firestore.CollectionReference (the short names sit on CollectionReference). */
public class aq0 extends FirestorePath {

    public aq0(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }
}
