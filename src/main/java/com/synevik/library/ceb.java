package com.synevik.library;

/**
 * protobuf-lite's MessageLiteOrBuilder under its obfuscated name (the twin of MessageMethods): a
 * message or its builder.
 */
public interface ceb extends MessageMethods {
}
