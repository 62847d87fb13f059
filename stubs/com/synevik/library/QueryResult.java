package com.synevik.library;

import java.util.List;

/** Stand-in for com.google.firebase.firestore.QuerySnapshot under another readable name (twin of pn5). */
public class QueryResult extends QuerySnapshot {

    public QueryResult(List<DocumentSnapshot> docs) {
        super(docs);
    }
}
