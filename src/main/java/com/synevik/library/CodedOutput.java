package com.synevik.library;

/**
 * Where a message of the embedded protobuf copy writes its encoded bytes (protobuf's
 * CodedOutputStream, as MessageBase.writeTo takes it).
 */
public interface CodedOutput {
}
