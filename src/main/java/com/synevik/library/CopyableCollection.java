package com.synevik.library;

/**
 * A collection that copies its elements into an array (ObjectAppender).
 */
public interface CopyableCollection {

    /** Copies the elements into dst from offset, and gives the offset after them. */
    int copyIntoArray(Object[] dst, int offset);
}
