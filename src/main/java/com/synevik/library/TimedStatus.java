/*
 * A status entry that also carries an integer code and a long timestamp, both fixed at
 * construction.
 */
package com.synevik.library;

public final class TimedStatus extends StatusEntry {
    public final int code;
    public final long timestamp;

    public TimedStatus(int id, String type, int code, long timestamp) {
        super(id, type);
        this.code = code;
        this.timestamp = timestamp;
    }
}
