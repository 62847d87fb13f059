package com.synevik.library;

/**
 * AUTOGEN-P19
 */
public interface v2c {
}
