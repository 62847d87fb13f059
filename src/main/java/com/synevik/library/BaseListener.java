package com.synevik.library;

/**
 * Base listener type; ObservableEvents extends it.
 */
public interface BaseListener {
}
