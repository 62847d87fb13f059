package com.synevik.library;

import java.util.List;

/**
 * A list of strings of a protobuf message that may hold its elements still as raw bytes
 * (protobuf's LazyStringList): getRaw gives an element as stored, add(bytes) adds raw bytes,
 * asUnmodifiable an unmodifiable view.
 */
public interface ProtoList extends List<String> {

    Object getRaw(int i);

    void add(com.google.protobuf.h element);

    List<?> asJavaUnmodifiableList();

    ProtoList asUnmodifiable();
}
