package com.google.firebase.firestore;

import java.util.Map;

/** Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot; every snapshot the stand-in store hands out is one. */
public class QueryDocumentSnapshot extends DocumentSnapshot {

    protected QueryDocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
    }
}
