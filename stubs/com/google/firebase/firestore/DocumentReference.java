package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.Task;
import com.synevik.library.co7;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for com.google.firebase.firestore.DocumentReference: one document of the stand-in store,
 * with the real member names and the short ones the files call.
 */
public class DocumentReference {

    final FirebaseFirestore firestore;
    final String path;

    public DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public CollectionReference getParent() {
        return new CollectionReference(firestore, path.substring(0, path.lastIndexOf('/')));
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(firestore, path + "/" + FirebaseFirestore.trim(name));
    }

    QueryDocumentSnapshot snapshot() {
        return new QueryDocumentSnapshot(firestore, path, firestore.store().read(path));
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    /** Source (Source, or t57 where a file still calls it so) makes no difference to the local store. */
    public Task<DocumentSnapshot> get(Enum<?> source) {
        return get();
    }

    public Task<Void> set(Object data) {
        return write(new LocalStore.Write(path, Values.normalizeMap(data), false, false));
    }

    public Task<Void> set(Object data, SetOptions options) {
        return write(new LocalStore.Write(path, Values.normalizeMap(data), options.merge, false));
    }

    public Task<Void> update(Map<String, Object> data) {
        return write(new LocalStore.Write(path, (Map<String, Object>) Values.normalize(data), false, true));
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return update(pairs(field, value, moreFieldsAndValues));
    }

    public Task<Void> delete() {
        return write(new LocalStore.Write(path, null, false, false));
    }

    public ListenerRegistration addSnapshotListener(EventListener<? super DocumentSnapshot> listener) {
        return listen(listener);
    }

    /**
     * The activity is ignored: the library removes this listener when the activity stops, but here
     * it stays until the returned registration is removed.
     */
    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<? super DocumentSnapshot> listener) {
        return listen(listener);
    }

    /**
     * The metadata option is ignored, and listen only calls back when the document's JSON changes,
     * so metadata-only events never arrive.
     */
    public ListenerRegistration addSnapshotListener(MetadataChanges changes, EventListener<? super DocumentSnapshot> listener) {
        return listen(listener);
    }

    // short names

    /** collection() */
    public CollectionReference i(String name) { return collection(name); }

    /** getId() */
    public String o() { return getId(); }

    /** getPath() */
    public String q() { return getPath(); }

    /** get() */
    public Task<DocumentSnapshot> l() { return get(); }

    /** get(Source) */
    public co7<DocumentSnapshot> m(Enum<?> source) { return co7.of(get(source)); }

    /** set() */
    public Task<Void> w(Object data) { return set(data); }

    /** set(data, SetOptions) */
    public Task<Void> x(Object data, SetOptions options) { return set(data, options); }

    /** update(Map) */
    public Task<Void> A(Map<String, Object> data) { return update(data); }

    /** update(field, value, ...) */
    public Task<Void> z(String field, Object value, Object... moreFieldsAndValues) { return update(field, value, moreFieldsAndValues); }

    /** delete() */
    public Task<Void> j() { return delete(); }

    /** addSnapshotListener(listener) */
    public ListenerRegistration d(EventListener<? super DocumentSnapshot> listener) { return listen(listener); }

    // the store

    private Task<Void> write(LocalStore.Write w) {
        try {
            firestore.store().commit(Collections.singletonList(w));
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    static Map<String, Object> pairs(String field, Object value, Object[] more) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        // A trailing element of more with no value after it is dropped here; the library's update
        // throws IllegalArgumentException when field names and values do not pair up.
        for (int i = 0; i + 1 < more.length; i += 2) data.put(String.valueOf(more[i]), more[i + 1]);
        return data;
    }

    private ListenerRegistration listen(EventListener<? super DocumentSnapshot> listener) {
        LocalStore store = firestore.store();
        String[] last = {null};
        LocalStore.Registration r = () -> {
            QueryDocumentSnapshot snap = snapshot();
            String now = String.valueOf(LocalStore.toJson(snap.getData()));
            if (!now.equals(last[0])) {
                last[0] = now;
                listener.onEvent(snap, null);
            }
        };
        store.addRegistration(r);
        LocalStore.post(r::refresh);
        return () -> store.removeRegistration(r);
    }

    @Override
    public boolean equals(Object o) {
        // Equality here is by path alone; the library also requires both references to belong to
        // the same FirebaseFirestore instance.
        return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
