package com.synevik.library;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

/** Stand-in for com.google.firebase.firestore.CollectionReference under a readable name some files use (twin of aq0). */
public class FirestorePath extends CollectionReference {

    public FirestorePath(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }
}
