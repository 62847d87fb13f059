package com.synevik.library;

/**
 * The extensions a ProtoReader resolves while reading a message.
 */
public interface ExtensionRegistry3 {
}
