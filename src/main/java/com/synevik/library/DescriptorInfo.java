package com.synevik.library;

/**
 * What describes a message type of the embedded protobuf copy (the type its messages give as their
 * parser and descriptor).
 */
public interface DescriptorInfo {
}
