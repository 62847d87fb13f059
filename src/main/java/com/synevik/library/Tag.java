package com.synevik.library;

/**
 * A tag a SessionStore finds by key.
 */
public interface Tag {
}
