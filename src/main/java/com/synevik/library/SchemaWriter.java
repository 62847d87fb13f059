package com.synevik.library;

/**
 * Writer a MessageSchema writes a message to.
 */
public interface SchemaWriter {
}
