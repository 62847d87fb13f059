package com.synevik.library;

import com.google.protobuf.g0;

/**
 * A message of the embedded protobuf-lite copy, or its builder: both know the message type's
 * default instance ({@link com.google.protobuf.y}).
 */
public interface MessageLiteOrBuilder {
    g0 getDefaultInstanceForType();
}
