package com.synevik.library;

import com.google.protobuf.GeneratedMessageLite;

/**
 * protobuf-lite's GeneratedMessageLite.Builder under its obfuscated name (the twin of
 * MessageBuilderBase): the builder of a message, started from the message's default instance.
 */
@SuppressWarnings("rawtypes")
public abstract class l2b extends MessageBuilderBase {
    public l2b(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
