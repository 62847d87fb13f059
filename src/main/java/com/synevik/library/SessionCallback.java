package com.synevik.library;

/**
 * Told when a SessionStore has inserted a session.
 */
public interface SessionCallback {
}
