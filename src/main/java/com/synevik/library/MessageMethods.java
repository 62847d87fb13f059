package com.synevik.library;

/**
 * What a generated message (or its builder) offers its readers (protobuf-lite's
 * MessageLiteOrBuilder, under the name these messages use).
 */
public interface MessageMethods extends MessageOrBuilder {
}
