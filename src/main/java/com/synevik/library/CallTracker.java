package com.synevik.library;

/**
 * Tracks a remote call whose result a RemoteCallHandler reports.
 */
public interface CallTracker {
}
