package com.synevik.library;

/**
 * What a message builder offers its readers (protobuf-lite's MessageLiteOrBuilder, under the name
 * DefaultInstance uses).
 */
public interface MessageContract extends MessageOrBuilder {
}
