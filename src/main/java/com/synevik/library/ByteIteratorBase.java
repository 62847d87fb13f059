package com.synevik.library;

import java.util.Iterator;

/**
 * An iterator over bytes that gives them unboxed through nextByte().
 */
public abstract class ByteIteratorBase implements Iterator<Byte> {

    public abstract byte nextByte();

    @Override
    public final Byte next() {
        return nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
