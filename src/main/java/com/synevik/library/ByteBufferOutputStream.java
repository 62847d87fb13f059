/*
 * Adapts an OutputStream onto a caller-supplied ByteBuffer, writing at the buffer's current
 * position and advancing it. The buffer never grows, so a write that does not fit throws
 * EOFException.
 */
package com.synevik.library;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class ByteBufferOutputStream extends OutputStream {
    public final ByteBuffer buffer;

    public ByteBufferOutputStream(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public void write(int value) throws IOException {
        // Space is checked before put, so a full buffer gives EOFException rather than the
        // BufferOverflowException that put would throw.
        if (this.buffer.hasRemaining()) {
            this.buffer.put((byte)value);
            return;
        }
        throw new EOFException("Output ByteBuffer has no bytes remaining.");
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        Objects.requireNonNull(bytes);
        // The check that offset + length >= 0 catches int overflow: offset 10 with length
        // Integer.MAX_VALUE wraps negative and is rejected.
        if (offset >= 0 && offset <= bytes.length && length >= 0 && (offset + length <= bytes.length && offset + length >= 0)) {
            if (length == 0) {
                return;
            }
            // A write is all or nothing: with 3 bytes remaining and length 5, no byte is written
            // and EOFException is thrown.
            if (this.buffer.remaining() >= length) {
                this.buffer.put(bytes, offset, length);
                return;
            }
            throw new EOFException("Output ByteBuffer has insufficient bytes remaining.");
        }
        throw new IndexOutOfBoundsException();
    }
}
