/*
 * Keeps a message's list field writable only when needed. getList swaps a frozen list for a
 * mutable copy and stores it back at the same offset, clear freezes the list in place, and putList
 * merges the second message's list into the first's.
 */
package com.synevik.library;

import com.google.protobuf.Internal;

import java.util.List;

/**
 * The list field access of lite messages (protobuf's ListFieldSchemaLite): the field holds a
 * protobuf-lite ProtobufList, made immutable when the message is built and copied before a merge
 * writes to it.
 */
public final class SafeFieldAccessor extends FieldAccessor {

    public SafeFieldAccessor(AccessorTag tag) {
        super(tag);
    }

    @Override
    public List getList(Object object, long offset) {
        Internal.ProtobufList list = (Internal.ProtobufList) FieldMemory.getObject(object, offset);
        if (!list.isModifiable()) {
            int size = list.size();
            // An empty frozen list gets room for 10, otherwise the capacity doubles: a list of 3
            // becomes a copy with capacity 6.
            list = list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
            FieldMemory.putObject(object, offset, list);
        }
        return list;
    }

    @Override
    public void clear(Object object, long offset) {
        ((Internal.ProtobufList) FieldMemory.getObject(object, offset)).makeImmutable();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void putList(Object first, Object second, long offset) {
        Internal.ProtobufList mine = (Internal.ProtobufList) FieldMemory.getObject(first, offset);
        Internal.ProtobufList other = (Internal.ProtobufList) FieldMemory.getObject(second, offset);
        int size = mine.size();
        int otherSize = other.size();
        if (size > 0 && otherSize > 0) {
            if (!mine.isModifiable()) {
                mine = mine.mutableCopyWithCapacity(size + otherSize);
            }
            mine.addAll(other);
        }
        // When the first list is empty, the second message's list object itself is stored, so both
        // messages then hold the same list.
        FieldMemory.putObject(first, offset, size > 0 ? mine : other);
    }
}
