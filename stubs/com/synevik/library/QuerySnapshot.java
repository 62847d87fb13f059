package com.synevik.library;

import java.util.List;

/** Stand-in for com.google.firebase.firestore.QuerySnapshot under the readable name some files import (twin of pn5). */
public class QuerySnapshot extends pn5 {

    public QuerySnapshot(List<DocumentSnapshot> docs) {
        super(docs);
    }
}
