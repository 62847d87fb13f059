/*
 * Describes the operations a message schema offers: serialize, size, hash, compare, merge, create,
 * mark immutable, check initialization and parse from a byte range. All of them take messages as
 * plain Object. The type parameter appears in no signature.
 */
package com.synevik.library;

import java.io.IOException;

public interface MessageSchema<T> {
    void writeTo(Object message, SchemaWriter writer) throws IOException;

    int getSerializedSize(Object message);

    void makeImmutable(Object message);

    Object newInstance();

    int computeHash(Object message);

    void mergeInto(Object message, Object other);

    boolean isInitialized(Object message);

    void mergeFromBytes(Object message, byte[] bytes, int offset, int limit, DecoderRegisters registers) throws IOException;

    boolean isEqual(Object message, Object other);
}
