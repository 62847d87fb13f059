package com.synevik.library;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * protobuf-lite's MessageLiteOrBuilder under the name its messages use: a message or its builder,
 * which can say whether all required fields are set.
 */
public interface MessageOrBuilder extends MessageLiteOrBuilder {
}
