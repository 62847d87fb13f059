package com.synevik.library;

/**
 * Listener an ObservableSource takes.
 */
public interface t14<T> {
}
