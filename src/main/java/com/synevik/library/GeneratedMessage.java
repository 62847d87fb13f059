package com.synevik.library;

/**
 * protobuf-lite's GeneratedMessageLite under the name some messages use (the twin of
 * GeneratedMessageBase): they answer dynamicMethod by the MethodToInvoke's number.
 */
public abstract class GeneratedMessage extends GeneratedMessageBase {
}
