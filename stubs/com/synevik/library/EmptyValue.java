package com.synevik.library;

import com.google.firebase.firestore.FieldValue;

/** Stand-in for com.google.firebase.firestore.FieldValue under the readable name some files use (twin of d62). */
public class EmptyValue extends d62 {

    private EmptyValue() {
    }

    /** delete() */
    public static FieldValue a() { return FieldValue.delete(); }

    /** serverTimestamp() */
    public static FieldValue e() { return FieldValue.serverTimestamp(); }
}
