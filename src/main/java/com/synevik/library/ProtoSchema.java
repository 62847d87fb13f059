package com.synevik.library;

/**
 * The message type of a protobuf field or lazy field.
 */
public interface ProtoSchema {
}
