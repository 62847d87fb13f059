package com.synevik.library;

/**
 * The iterator of a ReadOnlyList: it cannot remove.
 */
public abstract class ReadOnlyIterator<E> extends SetIterator<E> {
}
