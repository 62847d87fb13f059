/*
 * Reads a ByteString2 one byte at a time, from index 0 up to the size taken when the iterator was
 * built.
 */
package com.synevik.library;

import java.util.NoSuchElementException;

public final class ByteStringIterator extends ByteIteratorBase {
    public final ByteString2 bytes;
    public int position = 0;
    public final int limit;

    public ByteStringIterator(ByteString2 byteString) {
        this.bytes = byteString;
        this.limit = byteString.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.limit;
    }

    @Override
    public final byte nextByte() {
        int i = this.position;
        // After the limit is reached, nextByte throws NoSuchElementException and does not read
        // further.
        if (i >= this.limit) {
            throw new NoSuchElementException();
        }
        this.position = i + 1;
        return this.bytes.byteAt(i);
    }
}
