package com.synevik.library;

/**
 * protobuf's LazyField under the measurement internals' obfuscated name: a lazily parsed message
 * field, the LazyFieldLite ({@link LazyProto}) that a FieldSet keeps.
 */
public class ibc extends LazyProto {
}
