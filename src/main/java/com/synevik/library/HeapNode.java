package com.synevik.library;

/**
 * An element of an {@link IndexedMinHeap}: it knows the heap that holds it (null when in none)
 * and its index there (-1 when removed).
 */
public interface HeapNode {
    IndexedMinHeap<?> getHeap();

    void setHeap(IndexedMinHeap<?> heap);

    int getIndex();

    void setIndex(int index);
}
