/*
 * Presents length elements of a parent list, starting at offset, by shifting each index into the
 * parent. It keeps a reference to the parent and copies no elements.
 */
package com.synevik.library;

/**
 * A view of part of an ImmutableList (Guava's ImmutableList.SubList): length elements from offset.
 */
public final class SubList extends ImmutableList {
    private final ImmutableList parent;
    private final int offset;
    private final int length;

    public SubList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object get(int index) {
        // Bounds are checked against length, not against the parent's size. With offset 3, get(0)
        // reads parent.get(3).
        if (index < 0 || index >= this.length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.length);
        }
        return this.parent.get(index + this.offset);
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public ImmutableList subList(int from, int to) {
        Preconditions2.checkPositionIndexes(from, to, this.length);
        // Asks the parent directly, so views do not nest: with offset 3, subList(1, 4) gives
        // parent.subList(4, 7).
        return this.parent.subList(from + this.offset, to + this.offset);
    }
}
