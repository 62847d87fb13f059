package com.synevik.library;

import java.io.IOException;

/**
 * A protobuf message of the embedded protobuf copy (MessageLite): it copies itself, gives its
 * unknown fields, its parser and descriptor, and writes itself to a coded output.
 */
public interface MessageBase extends Cloneable {

    MessageBase copyMessage();

    Object clone() throws CloneNotSupportedException;

    ByteString2 getUnknownFields();

    DescriptorInfo getParser();

    DescriptorInfo getDescriptor();

    void writeTo(CodedOutput output) throws IOException;
}
