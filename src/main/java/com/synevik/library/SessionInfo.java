package com.synevik.library;

/**
 * The session a ServiceCallbacks listener is told is ready.
 */
public interface SessionInfo {
}
