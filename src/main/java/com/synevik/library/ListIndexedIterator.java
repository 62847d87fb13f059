package com.synevik.library;

/**
 * Iterates over the elements of a {@link ReadOnlyList} by index.
 */
public final class ListIndexedIterator extends BaseIndexedIterator {

    public final ReadOnlyList list;

    public ListIndexedIterator(ReadOnlyList list, int position) {
        // The list size is passed to the base iterator once, at construction.
        super(list.size(), position);
        this.list = list;
    }

    @Override
    public final Object get(int index) {
        return list.get(index);
    }
}
