package com.synevik.library;

/**
 * Marker argument of the EventThread constructor that tells it apart from Thread(Runnable).
 */
public final class EventThreadMarker {
    private EventThreadMarker() {
    }
}
