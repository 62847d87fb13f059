package com.synevik.library;

/**
 * AUTOGEN-P19
 */
public interface r6b {
}
