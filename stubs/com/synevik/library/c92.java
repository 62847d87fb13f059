package com.synevik.library;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

/** Stand-in for the obfuscated name of com.google.firebase.dynamiclinks.FirebaseDynamicLinks. */
public class c92 extends FirebaseDynamicLinks {

    public c92() {
    }

    /** getInstance() */
    public static FirebaseDynamicLinks c() {
        return getInstance();
    }
}
