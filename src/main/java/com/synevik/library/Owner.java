package com.synevik.library;

/**
 * The owner a CommandRunnable is made for.
 */
public interface Owner {
}
