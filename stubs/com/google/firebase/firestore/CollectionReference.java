package com.google.firebase.firestore;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;

/**
 * Stand-in for com.google.firebase.firestore.CollectionReference: a collection of the stand-in
 * store, queried as a whole; document() without an id makes a new 20-character id.
 */
public class CollectionReference extends e {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public String getId() {
        return collectionPath.substring(collectionPath.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return collectionPath;
    }

    public DocumentReference getParent() {
        int i = collectionPath.lastIndexOf('/');
        return i < 0 ? null : new DocumentReference(firestore, collectionPath.substring(0, i));
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, collectionPath + "/" + FirebaseFirestore.trim(id));
    }

    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return document(id.toString());
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference ref = document();
        return ref.set(data).continueWith(t -> {
            if (!t.isSuccessful()) throw t.getException();
            return ref;
        });
    }

    // short names the files call

    /** document() */
    public DocumentReference R() { return document(); }

    /** document(id) */
    public DocumentReference S(String id) { return document(id); }
}
