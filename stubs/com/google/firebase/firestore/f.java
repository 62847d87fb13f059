package com.google.firebase.firestore;

/** Stand-in for the obfuscated name of com.google.firebase.firestore.WriteBatch (batch() hands out f; the short names sit on WriteBatch). */
public class f extends WriteBatch {

    f(FirebaseFirestore firestore) {
        super(firestore);
    }
}
