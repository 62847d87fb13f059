package com.synevik.library;

/**
 * What a request is sent to.
 */
public interface RequestTarget {
}
