package com.synevik.library;

/**
 * The schema of the message a ProtoReader reads into.
 */
public interface FieldSchema {
}
