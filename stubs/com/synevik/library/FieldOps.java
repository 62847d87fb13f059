package com.synevik.library;

import com.google.firebase.firestore.FieldValue;

/** Stand-in for com.google.firebase.firestore.FieldValue under a readable name some files use (twin of d62). */
public class FieldOps {

    private FieldOps() {
    }

    /** The sentinel that removes a field in an update or a merged set. */
    public static FieldValue delete() {
        return FieldValue.delete();
    }
}
