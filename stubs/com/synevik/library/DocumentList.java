package com.synevik.library;

import java.util.List;

/**
 * Stand-in for com.google.firebase.firestore.QuerySnapshot under another readable name (twin of
 * pn5). Every query result of the stand-in store is one, so it fits all the names.
 */
public class DocumentList extends QueryResult {

    public DocumentList(List<DocumentSnapshot> docs) {
        super(docs);
    }
}
