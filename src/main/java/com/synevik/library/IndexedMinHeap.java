/*
 * Array-backed binary min-heap in which each node records the heap holding it and its current
 * slot, so remove(node) can find it without a search. add appends a node at the end and sifts it
 * up. removeAt moves the last node into the gap and sifts it up or down. Once a node is placed,
 * only swap moves it, and swap updates both nodes' indices. remove, poll and peekLocked lock on
 * the heap, while add, peek, ensureCapacity and the sift helpers take no lock themselves.
 */
package com.synevik.library;

import java.util.Arrays;

/**
 * Binary min-heap whose nodes keep track of their own index.
 */
public class IndexedMinHeap<T extends HeapNode & Comparable<? super T>> {
    /**
     * Allocated on the first add; slots at size() and beyond hold null, because removeAt clears
     * each slot it frees.
     */
    public T[] elements;
    /**
     * Volatile so that size() sees the latest count without taking the lock.
     */
    private volatile int _size = 0;

    /**
     * Reads slot 0 without locking. It returns null before the first add, and also once the heap
     * is emptied, because removeAt clears the freed slot.
     */
    public final T peek() {
        T[] array = this.elements;
        if (array != null) {
            return array[0];
        } else {
            return null;
        }
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final int size() {
        return _size;
    }

    /**
     * Does the same read as peek, but under the heap's lock so it cannot overlap remove or poll.
     */
    public final T peekLocked() {
        T poll;
        synchronized (this) {
            poll = peek();
        }
        return poll;
    }

    public final void setSize(int size) {
        _size = size;
    }

    /**
     * Starts at 4 slots and doubles when full, e.g. adding a fifth node copies the 4 slots into an
     * array of 8.
     */
    public final T[] ensureCapacity() {
        T[] array = this.elements;
        if (array == null) {
            array = (T[]) new HeapNode[4];
            this.elements = array;
        } else if (size() >= array.length) {
            Object[] copy = Arrays.copyOf(array, size() * 2);
            RuntimeChecks.checkNotNullValue(copy, "copyOf(this, newSize)");
            array = (T[]) copy;
            this.elements = array;
        }
        return array;
    }

    public final void add(T node) {
        // The heap reference is set first, and from then on remove(node) treats the node as
        // present.
        node.setHeap(this);
        int i;
        T[] array = ensureCapacity();
        i = size();
        setSize((i + 1));
        array[i] = node;
        // The node takes the first free slot, i, and records that index before siftUp, so that
        // swap can keep it current.
        node.setIndex(i);
        siftUp(i);
    }

    public final boolean remove(T node) {
        boolean z;
        synchronized (this) {
            // A null heap means the node was never added or was already removed, so nothing
            // changes and false is returned.
            if (node.getHeap() == null) {
                z = false;
            } else {
                removeAt(node.getIndex());
                z = true;
            }
        }
        return z;
    }

    public final T poll() {
        T removeAt;
        synchronized (this) {
            // An empty heap yields null instead of calling removeAt.
            removeAt = size() > 0 ? removeAt(0) : null;
        }
        return removeAt;
    }

    public final T removeAt(int index) {
        T[] array = this.elements;
        RuntimeChecks.checkNotNull(array);

        // Shrinking first makes size() the index of the last node, which then fills the gap.
        setSize(size() - 1);
        // When the removed node is itself the last one, index equals size() and no reordering is
        // needed.
        if (index < size()) {
            swap(index, size());
            // Example: removing slot 3 from 6 nodes moves slot 5 into slot 3 and compares it with
            // parent slot (3 - 1) / 2 = 1. If it is smaller it swaps up and keeps sifting from 1;
            // otherwise it sifts down from 3.
            int j = (index - 1) / 2;
            if (index > 0) {
                T elInd = array[index];
                RuntimeChecks.checkNotNull(elInd);
                T parent = array[j];
                RuntimeChecks.checkNotNull(parent);
                if (elInd.compareTo(parent) < 0) {
                    swap(index, j);
                    siftUp(j);
                } else {
                    siftDown(index);
                }
            } else {
                // At the root there is no parent to compare with, so only sifting down applies.
                siftDown(index);
            }
        }
        // After the swap, the removed node sits at the old last slot. Its links are cleared so
        // that a later remove(node) returns false, and the slot is set to null.
        T result = array[size()];
        RuntimeChecks.checkNotNull(result);
        result.setHeap(null);
        result.setIndex(-1);
        array[size()] = null;
        return result;
    }

    public final void siftUp(int index) {
        while (index > 0) {
            T[] array = this.elements;
            RuntimeChecks.checkNotNull(array);
            int parentIndex = (index - 1) / 2;
            T parent = array[parentIndex];
            RuntimeChecks.checkNotNull(parent);
            T child = array[index];
            RuntimeChecks.checkNotNull(child);

            // Equal keys stop the climb, so a node never moves past one that compares equal.
            if (parent.compareTo(child) <= 0) {
                break;
            }

            swap(index, parentIndex);

            index = parentIndex;
        }
    }

    public final void siftDown(int index) {
        while (true) {
            int left = 2 * index + 1;
            if (left >= size()) {
                break;
            }
            T[] array = this.elements;
            RuntimeChecks.checkNotNull(array);
            int min = left;
            int right = left + 1;
            // The right child is chosen only when it is strictly smaller, so ties go to the left
            // child.
            if (right < size()) {
                T rightElement = array[right];
                RuntimeChecks.checkNotNull(rightElement);
                T leftElement = array[left];
                RuntimeChecks.checkNotNull(leftElement);
                if (rightElement.compareTo(leftElement) < 0) {
                    min = right;
                }
            }
            T originalElement = array[index];
            RuntimeChecks.checkNotNull(originalElement);
            T elMin = array[min];
            RuntimeChecks.checkNotNull(elMin);

            // Stops once the node is no larger than its smaller child.
            if (originalElement.compareTo(elMin) <= 0) {
                break;
            }

            swap(index, min);
            index = min;
        }
    }

    public final void swap(int i, int j) {
        T[] heap = this.elements;
        RuntimeChecks.checkNotNull(heap);

        T newEl = heap[j];
        RuntimeChecks.checkNotNull(newEl);
        T prevEl = heap[i];
        RuntimeChecks.checkNotNull(prevEl);

        heap[i] = newEl;
        heap[j] = prevEl;

        // Both indices are rewritten so that each node's index always matches its slot, which
        // remove(node) relies on.
        newEl.setIndex(i);
        prevEl.setIndex(j);
    }
}
