package com.google.firebase.firestore;

import com.synevik.library.fo1;

import java.util.Map;

/** Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot; every snapshot the stand-in store hands out is one. */
public class QueryDocumentSnapshot extends fo1 {

    QueryDocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
    }
}
