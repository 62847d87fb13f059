package com.synevik.library;

import com.google.firebase.firestore.FieldValue;

/** Stand-in for the obfuscated name of com.google.firebase.firestore.FieldValue. */
public class d62 {

    protected d62() {
    }

    /** delete() */
    public static FieldValue a() { return FieldValue.delete(); }

    /** increment(n) */
    public static FieldValue c(long n) { return FieldValue.increment(n); }

    public static FieldValue c(double n) { return FieldValue.increment(n); }

    /** serverTimestamp() */
    public static FieldValue e() { return FieldValue.serverTimestamp(); }
}
