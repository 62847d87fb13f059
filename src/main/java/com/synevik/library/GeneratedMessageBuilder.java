package com.synevik.library;

import com.google.protobuf.GeneratedMessageLite;

/**
 * protobuf-lite's GeneratedMessageLite.Builder under the name MessageBuilder2 uses (the twin of
 * MessageBuilderBase).
 */
@SuppressWarnings("rawtypes")
public abstract class GeneratedMessageBuilder extends MessageBuilderBase {

    public GeneratedMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
