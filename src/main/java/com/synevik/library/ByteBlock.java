package com.synevik.library;

/**
 * A block of bytes a ProtoReader reads.
 */
public interface ByteBlock {
}
