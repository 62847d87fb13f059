package com.synevik.library;

/**
 * The backend and extras that events are sent for; an EventStore keeps events by it.
 */
public abstract class TransportContext {
}
