package com.synevik.library;

import com.google.protobuf.GeneratedMessageLite;

/**
 * protobuf-lite's GeneratedMessageLite.Builder: the builder of a message, started from the
 * message's default instance.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MessageBuilderBase extends GeneratedMessageLite.Builder {

    public MessageBuilderBase(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
