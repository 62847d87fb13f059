package com.synevik.library;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.Map;

/**
 * Stand-in for the obfuscated name of com.google.firebase.firestore.QueryDocumentSnapshot: the
 * documents of a query result (pn5) are iterated as um5. Every snapshot the stand-in store hands
 * out (com.synevik.library.DocumentSnapshot) is one.
 */
public class um5 extends QueryDocumentSnapshot {

    protected um5(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
    }
}
