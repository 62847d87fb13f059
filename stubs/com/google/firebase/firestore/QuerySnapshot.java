package com.google.firebase.firestore;

import com.synevik.library.fo1;

import com.synevik.library.fo1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for com.google.firebase.firestore.QuerySnapshot: the documents a query of the stand-in store found. */
public class QuerySnapshot implements Iterable<com.synevik.library.DocumentSnapshot> {

    final List<com.synevik.library.DocumentSnapshot> docs;

    protected QuerySnapshot(List<com.synevik.library.DocumentSnapshot> docs) {
        this.docs = docs;
    }

    public List<com.synevik.library.DocumentSnapshot> getDocuments() {
        return new ArrayList<>(docs);
    }

    public int size() {
        return docs.size();
    }

    public boolean isEmpty() {
        return docs.isEmpty();
    }

    @Override
    public Iterator<com.synevik.library.DocumentSnapshot> iterator() {
        return docs.iterator();
    }

    public <T> List<T> toObjects(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (com.synevik.library.DocumentSnapshot d : docs) out.add(d.toObject(type));
        return out;
    }

    public SnapshotMetadata getMetadata() {
        return new SnapshotMetadata();
    }

    // short names the files call

    /** getDocuments() */
    public List<fo1> e() {
        List<fo1> out = new ArrayList<>();
        for (com.synevik.library.DocumentSnapshot d : this) out.add(d);
        return out;
    }

    /** getMetadata() */
    public SnapshotMetadata h() { return getMetadata(); }

    /** toObjects() */
    public <T> List<T> j(Class<T> type) { return toObjects(type); }
}
