package com.synevik.library;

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
}
