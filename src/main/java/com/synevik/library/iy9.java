package com.synevik.library;

/**
 * AUTOGEN-P19
 */
public interface iy9 {
}
