package com.synevik.library;

import com.google.firebase.Timestamp;

/**
 * Stand-in for com.google.firebase.Timestamp's now() under the readable name some files use
 * (twin of Timestamp.now()).
 */
public class TimeSource {

    public static Timestamp now() {
        return Timestamp.now();
    }
}
