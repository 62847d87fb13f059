package com.synevik.library;

/**
 * A session a SessionStore keeps.
 */
public interface Session {
}
