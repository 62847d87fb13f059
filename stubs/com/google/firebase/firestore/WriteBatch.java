package com.google.firebase.firestore;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for com.google.firebase.firestore.WriteBatch: writes collected and committed to the
 * stand-in store together (all or nothing). batch() hands out f, its obfuscated name.
 */
public class WriteBatch {

    public interface Function {
        void apply(WriteBatch batch);
    }

    final FirebaseFirestore firestore;
    final List<LocalStore.Write> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    /**
     * Unlike Firestore, set, update and delete do not check committed, so writes added after
     * commit() are accepted but never applied.
     */
    public WriteBatch set(DocumentReference ref, Object data) {
        writes.add(new LocalStore.Write(ref.path, Values.normalizeMap(data), false, false));
        return this;
    }

    public WriteBatch set(DocumentReference ref, Object data, SetOptions options) {
        writes.add(new LocalStore.Write(ref.path, Values.normalizeMap(data), options.merge, false));
        return this;
    }

    public WriteBatch update(DocumentReference ref, Map<String, Object> data) {
        writes.add(new LocalStore.Write(ref.path, (Map<String, Object>) Values.normalize(data), false, true));
        return this;
    }

    public WriteBatch update(DocumentReference ref, String field, Object value, Object... moreFieldsAndValues) {
        return update(ref, DocumentReference.pairs(field, value, moreFieldsAndValues));
    }

    public WriteBatch delete(DocumentReference ref) {
        writes.add(new LocalStore.Write(ref.path, null, false, false));
        return this;
    }

    /**
     * The returned task has already succeeded or failed, unlike Firestore's asynchronous commit.
     */
    public Task<Void> commit() {
        if (committed) throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        committed = true;
        try {
            firestore.store().commit(writes);
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    // short names the files call

    /** commit() */
    public Task<Void> a() { return commit(); }

    /** delete() */
    public WriteBatch b(DocumentReference ref) { delete(ref); return this; }

    /** set(ref, data) */
    public WriteBatch c(DocumentReference ref, Object data) { set(ref, data); return this; }

    /** set(ref, data, SetOptions) */
    public WriteBatch d(DocumentReference ref, Object data, SetOptions options) { set(ref, data, options); return this; }

    /** update(ref, Map) */
    public WriteBatch f(DocumentReference ref, Map<String, Object> data) { update(ref, data); return this; }
}
