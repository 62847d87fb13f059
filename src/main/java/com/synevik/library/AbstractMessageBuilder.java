package com.synevik.library;

import com.google.protobuf.GeneratedMessageLite;

/**
 * protobuf-lite's GeneratedMessageLite.Builder under the name these builders use (the twin of
 * MessageBuilderBase): isBuilt says whether the message under construction was handed out by build,
 * so the next change copies it first.
 */
@SuppressWarnings("rawtypes")
public abstract class AbstractMessageBuilder extends MessageBuilderBase {
    public boolean isBuilt;

    public AbstractMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
