package com.synevik.library;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

/**
 * Stand-in for the obfuscated name of com.google.firebase.firestore.DocumentSnapshot: the stand-in
 * store hands out fo1, so both names fit (the short names sit on DocumentSnapshot, for variables
 * of either type).
 */
public class fo1 extends DocumentSnapshot {

    protected fo1(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
    }
}
