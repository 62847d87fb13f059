package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for com.google.firebase.firestore.QuerySnapshot: the documents a query of the stand-in store found. */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {

    final List<QueryDocumentSnapshot> docs;

    protected QuerySnapshot(List<QueryDocumentSnapshot> docs) {
        this.docs = docs;
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(docs);
    }

    public int size() {
        return docs.size();
    }

    public boolean isEmpty() {
        return docs.isEmpty();
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return docs.iterator();
    }

    public <T> List<T> toObjects(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (QueryDocumentSnapshot d : docs) out.add(d.toObject(type));
        return out;
    }

    /**
     * This is always a new metadata that reports no pending writes and no cache source, whatever
     * the store holds.
     */
    public SnapshotMetadata getMetadata() {
        return new SnapshotMetadata();
    }
}
