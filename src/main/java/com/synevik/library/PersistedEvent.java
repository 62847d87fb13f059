package com.synevik.library;

/**
 * An event that an EventStore has saved.
 */
public interface PersistedEvent {
}
