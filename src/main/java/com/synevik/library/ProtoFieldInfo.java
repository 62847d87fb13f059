package com.synevik.library;

/**
 * Describes a protobuf field: its number, its message type, and whether it is required.
 */
public interface ProtoFieldInfo {

    int getNumber();

    ProtoSchema getType();

    boolean isRequired();
}
