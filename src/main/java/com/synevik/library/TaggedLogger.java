package com.synevik.library;

import android.util.Log;

/**
 * A logger with a tag and a message prefix.
 */
public final class TaggedLogger {

    public final String tag;
    public final String prefix;

    public TaggedLogger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    /** Writes the message, after the prefix, to the device log under the tag. */
    public void log(String message) {
        Log.d(tag, prefix + message);
    }
}
