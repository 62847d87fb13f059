package com.synevik.library;

/**
 * A protobuf-lite message type (MessageLite) that extensions can extend.
 */
public interface LiteMessage {
}
