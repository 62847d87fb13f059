package com.synevik.library;

import com.google.firebase.firestore.SetOptions;

/**
 * Firestore's SetOptions under the readable name the library's own code uses (twin of {@link jx6}).
 */
public class RequestOptions {

    private RequestOptions() {
    }

    public static SetOptions merge() {
        return SetOptions.merge();
    }

    /** merge(), under its obfuscated name. */
    public static SetOptions c() {
        return merge();
    }
}
