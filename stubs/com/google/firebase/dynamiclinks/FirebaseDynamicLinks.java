package com.google.firebase.dynamiclinks;

import com.synevik.library.c92;

/**
 * Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (the link service is not
 * served here): short links are made on this device and kept in the stand-in store's
 * "dynamicLinks" collection (code -> long link), so they can be resolved from stored data.
 */
public class FirebaseDynamicLinks {

    private static final c92 INSTANCE = new c92();

    protected FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /** createDynamicLink() */
    public DynamicLink.Builder a() {
        return createDynamicLink();
    }
}
