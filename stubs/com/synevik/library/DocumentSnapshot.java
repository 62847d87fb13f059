package com.synevik.library;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.Map;

/**
 * Stand-in for com.google.firebase.firestore.DocumentSnapshot under the readable name some files
 * import from com.synevik.library (twin of fo1). Every snapshot the stand-in store hands out is
 * one, so it fits the real name, fo1 and this name alike (and DocumentEntry, DocumentData).
 */
public class DocumentSnapshot extends um5 implements DocumentEntry, DocumentData {

    public DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
    }
}
