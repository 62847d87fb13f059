package com.synevik.library;

/**
 * A list read by index, walked by ObjectListIterator.
 */
public interface IndexedList {

    int size();

    Object get(int index);
}
