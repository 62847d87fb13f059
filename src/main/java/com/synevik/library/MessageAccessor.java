package com.synevik.library;

/**
 * What a message builder offers its readers (protobuf-lite's MessageLiteOrBuilder, under the name
 * these builders use).
 */
public interface MessageAccessor extends MessageOrBuilder {
}
