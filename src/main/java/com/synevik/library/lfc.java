package com.synevik.library;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * protobuf-lite's MessageLiteOrBuilder under the measurement internals' obfuscated name: f =
 * getDefaultInstanceForType.
 */
public interface lfc extends MessageLiteOrBuilder {
    default ifc f() {
        return (ifc) getDefaultInstanceForType();
    }
}
