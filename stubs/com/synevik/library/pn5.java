package com.synevik.library;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

/**
 * Stand-in for the obfuscated name of com.google.firebase.firestore.QuerySnapshot: queries of the
 * stand-in store hand out pn5 (the short names sit on QuerySnapshot, for variables of either type).
 */
public class pn5 extends QuerySnapshot {

    public pn5(List<QueryDocumentSnapshot> docs) {
        super(docs);
    }
}
