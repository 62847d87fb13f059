package com.synevik.library;

/** A moment the help API sends (ISO-8601 text or epoch milliseconds), as milliseconds since the epoch. */
public final class TimestampValue {
    private final long millis;

    public TimestampValue(long millis) {
        this.millis = millis;
    }

    public long getMillis() {
        return millis;
    }
}
