package com.synevik.library;

/**
 * The data a ContextProvider gives.
 */
public interface ContextData {
}
