package com.synevik.library;

/**
 * The result handed to ResultCallback7.
 */
public interface g93 {
}
