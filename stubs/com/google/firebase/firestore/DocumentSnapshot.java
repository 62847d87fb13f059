package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Date;
import java.util.Map;

/**
 * Stand-in for com.google.firebase.firestore.DocumentSnapshot: a document of the stand-in store as
 * read, with the real member names (and three short ones that Subscribe.java calls).
 */
public class DocumentSnapshot {

    final FirebaseFirestore firestore;
    final String path;
    final Map<String, Object> data;

    protected DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        this.firestore = firestore;
        this.path = path;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DocumentReference getReference() {
        return new DocumentReference(firestore, path);
    }

    public Map<String, Object> getData() {
        return data == null ? null : Values.deepCopy(data);
    }

    public boolean contains(String field) {
        return Values.hasPath(data, field);
    }

    public Object get(String field) {
        return Values.copy(Values.getPath(data, field));
    }

    public <T> T get(String field, Class<T> type) {
        return (T) Mapper.convert(get(field), type);
    }

    public String getString(String field) {
        Object v = get(field);
        return v == null ? null : (String) v;
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    public Long getLong(String field) {
        Object v = get(field);
        return v == null ? null : ((Number) v).longValue();
    }

    public Double getDouble(String field) {
        Object v = get(field);
        return v == null ? null : ((Number) v).doubleValue();
    }

    public Timestamp getTimestamp(String field) {
        return (Timestamp) get(field);
    }

    public Date getDate(String field) {
        Timestamp t = getTimestamp(field);
        return t == null ? null : t.toDate();
    }

    /**
     * Metadata here comes from a fresh SnapshotMetadata built with no arguments, so it does not
     * describe this read; in Firestore it reports whether the snapshot came from the cache and
     * whether it has pending writes.
     */
    public SnapshotMetadata getMetadata() {
        return new SnapshotMetadata();
    }

    public <T> T toObject(Class<T> type) {
        return data == null ? null : Mapper.toObject(data, type);
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + path + ", data=" + data + "}";
    }

    // short names Subscribe.java calls (a subscription path, left as it is)

    /** exists() */
    public boolean d() { return exists(); }

    /** contains() */
    public boolean c(String field) { return contains(field); }

    /** getString() */
    public String t(String field) { return getString(field); }
}
