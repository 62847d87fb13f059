package com.google.firebase.firestore;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.Task;

import java.io.File;

/**
 * Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore is not served
 * here): the entry point of the local document store (see LocalStore), with the real member names
 * and the short ones the files call (h() getInstance, d() collection, b() batch, n() runBatch,
 * c() clearPersistence).
 */
public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private LocalStore store;
    private final File folder;

    FirebaseFirestore(File folder) {
        this.folder = folder;
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore(null);
        return instance;
    }

    /** getInstance() */
    public static FirebaseFirestore h() {
        return getInstance();
    }

    /** A store of its own over the given folder, as the app sees it after a restart. */
    public static FirebaseFirestore open(File folder) {
        return new FirebaseFirestore(folder);
    }

    /** Drops what the shared instance holds in memory; the next call reads the saved folder again. */
    public static synchronized void restart() {
        if (instance != null) instance.store = null;
    }

    /**
     * The store over this instance's folder. The shared instance follows the app's files folder:
     * an app that starts afresh with another folder (each Robolectric test does) reads its own.
     */
    LocalStore store() {
        // Looked up outside the lock: asking for the app may wait on the app's own start, which
        // itself reads the store.
        File wanted = folder != null ? folder : LocalStore.defaultFolder();
        synchronized (this) {
            if (store == null || !store.getFolder().equals(wanted)) store = new LocalStore(wanted);
            return store;
        }
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, trim(path));
    }

    /** collection() */
    public CollectionReference d(String path) {
        return collection(path);
    }

    public DocumentReference document(String path) {
        return new DocumentReference(this, trim(path));
    }

    public f batch() {
        return new f(this);
    }

    /** batch() */
    public f b() {
        return batch();
    }

    public Task<Void> runBatch(WriteBatch.Function function) {
        f batch = batch();
        function.apply(batch);
        return batch.commit();
    }

    /** runBatch() */
    public Task<Void> n(WriteBatch.Function function) {
        return runBatch(function);
    }

    /**
     * clearPersistence(): the stand-in store is the server as well as the cache, so there is no
     * cache to clear; data stays.
     */
    public Task<Void> clearPersistence() {
        return Tasks.forResult(null);
    }

    /** clearPersistence() */
    public Task<Void> c() {
        return clearPersistence();
    }

    public Task<Void> terminate() {
        return Tasks.forResult(null);
    }

    /**
     * Stand-in's own, for the Cloud Functions stand-in (a server may delete a whole tree): deletes
     * the document at path and every document under it.
     */
    public Task<Void> deleteTree(String path) {
        store().deleteTree(trim(path));
        return Tasks.forResult(null);
    }

    static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }
}
