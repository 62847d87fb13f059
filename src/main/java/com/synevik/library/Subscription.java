package com.synevik.library;

/**
 * A running piece of work that can be cancelled once; cancelling again does nothing.
 */
public interface Subscription {
    void dispose();

    boolean isDisposed();
}
