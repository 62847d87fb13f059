package com.synevik.library;

/**
 * Stand-in for com.google.firebase.Timestamp's now() under the readable name some files use
 * (twin of ot7.now()).
 */
public class TimeSource {

    public static Timestamp now() {
        return ot7.now();
    }
}
