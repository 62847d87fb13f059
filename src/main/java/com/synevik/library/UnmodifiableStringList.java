/*
 * Wraps a ProtoList by reference, so reads pass straight through and later changes to the wrapped
 * list show here. add and the writes AbstractList leaves unsupported throw
 * UnsupportedOperationException.
 */
package com.synevik.library;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/**
 * An unmodifiable view of a ProtoList (protobuf's UnmodifiableLazyStringList): reads go to the list,
 * changes throw.
 */
public final class UnmodifiableStringList extends AbstractList<String> implements ProtoList, RandomAccess {
    private final ProtoList list;

    public UnmodifiableStringList(ProtoList list) {
        this.list = list;
    }

    @Override
    public String get(int index) {
        return this.list.get(index);
    }

    @Override
    public int size() {
        return this.list.size();
    }

    @Override
    public Object getRaw(int i) {
        return this.list.getRaw(i);
    }

    @Override
    public void add(com.google.protobuf.h element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<?> asJavaUnmodifiableList() {
        return this.list.asJavaUnmodifiableList();
    }

    @Override
    public ProtoList asUnmodifiable() {
        // This list is already unmodifiable, so no new wrapper is made and the same object comes
        // back.
        return this;
    }
}
