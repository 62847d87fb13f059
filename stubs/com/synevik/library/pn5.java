package com.synevik.library;

import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

/**
 * Stand-in for the obfuscated name of com.google.firebase.firestore.QuerySnapshot: queries of the
 * stand-in store hand out pn5 (as DocumentList, its readable twins being subclasses) (the short names sit on QuerySnapshot, for variables of either type).
 */
public class pn5 extends QuerySnapshot {

    public pn5(List<DocumentSnapshot> docs) {
        super(docs);
    }
}
