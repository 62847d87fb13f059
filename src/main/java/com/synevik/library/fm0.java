package com.synevik.library;

/**
 * A filter a FilterRegistry gives by name.
 */
public interface fm0 {
}
