package com.synevik.library;

/**
 * Load parameters given to ViewFactory.create.
 */
public interface LoadParams {
}
