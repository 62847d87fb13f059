package com.synevik.library;

/**
 * An HTTP call a ResponseCallback hears about.
 */
public interface HttpCall {
}
