package com.google.firebase.firestore;

/** Stand-in for com.google.firebase.firestore.SetOptions (merge or overwrite). */
public class SetOptions {

    final boolean merge;

    SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
