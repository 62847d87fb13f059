package com.synevik.library;

/**
 * A status with an id and a type; TimedStatus adds a code and a time.
 */
public class StatusEntry {

    public final int id;
    public final String type;

    public StatusEntry(int id, String type) {
        this.id = id;
        this.type = type;
    }
}
