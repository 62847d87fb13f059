package com.synevik.library;

/**
 * AUTOGEN-P19
 */
public interface co2 {
}
