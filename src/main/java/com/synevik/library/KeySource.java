package com.synevik.library;

/**
 * The source a MixedIterator walks the keys of.
 */
public interface KeySource {
}
