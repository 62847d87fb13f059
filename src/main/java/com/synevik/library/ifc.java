package com.synevik.library;

import com.google.protobuf.MessageLite;

/**
 * protobuf-lite's MessageLite under the measurement internals' obfuscated name: a = toByteString
 * (as their byte string {@link n3c}), d = getSerializedSize.
 */
public interface ifc extends lfc, MessageLite {
    default n3c a() {
        return new v2c(toByteArray());
    }

    default int d() {
        return getSerializedSize();
    }
}
