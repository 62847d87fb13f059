package com.google.firebase.firestore;

import com.synevik.library.fo1;

import java.util.Map;

/** Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot; every snapshot the stand-in store hands out is one
 * (as com.synevik.library.DocumentSnapshot, the readable twin). */
public class QueryDocumentSnapshot extends fo1 {

    protected QueryDocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
    }
}
