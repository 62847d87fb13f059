package com.synevik.library;

import java.util.List;

/**
 * A List that also offers raw element access, copying and serialisation.
 */
public interface ProtoList extends List {
    Object getRaw(int i);

    void writeTo(com.google.protobuf.h value);

    ProtoList mutableCopy();

    List<?> asList();
}
