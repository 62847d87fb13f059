package com.synevik.library;

import com.google.firebase.firestore.SetOptions;

/** Stand-in for the obfuscated name of com.google.firebase.firestore.SetOptions. */
public class jx6 {

    private jx6() {
    }

    /** merge() */
    public static SetOptions c() {
        return SetOptions.merge();
    }
}
