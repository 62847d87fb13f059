package com.synevik.library;

/**
 * The value handed to ResultCallback7.
 */
public interface v3 {
}
