package com.synevik.library;

/**
 * An image entry handed to a stream writer or listener; it only carries its type.
 */
public interface ImageRecord {
}
