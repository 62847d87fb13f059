package com.synevik.library;

/**
 * Base of the readable states; ReadableState adds the query.
 */
public interface StateSource {
}
