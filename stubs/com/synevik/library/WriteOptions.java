package com.synevik.library;

import com.google.firebase.firestore.SetOptions;

/** Stand-in for com.google.firebase.firestore.SetOptions under a readable name some files use (twin of jx6). */
public class WriteOptions {

    private WriteOptions() {
    }

    public static SetOptions merge() {
        return SetOptions.merge();
    }
}
