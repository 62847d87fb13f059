package com.synevik.library;

/**
 * Supplies context data asynchronously, wrapped in a Task.
 */
public interface ContextProvider {
    Task<ContextData> getContext();
}
