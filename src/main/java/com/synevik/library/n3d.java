package com.synevik.library;

/**
 * AUTOGEN-P19
 */
public interface n3d {
}
