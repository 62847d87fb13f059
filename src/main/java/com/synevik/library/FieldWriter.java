package com.synevik.library;

/**
 * Writer a message schema writes a message's fields to.
 */
public interface FieldWriter {
}
