/*
 * Reads a ByteBuffer as a big-endian bit stream, most significant bit first, keeping one 32-bit
 * word in currentWord and refilling it from the buffer when position reaches 32. loadWord lowers
 * position by the number of bits it loads, so a short final word starts part-way through and still
 * ends at 32.
 */
package com.synevik.library;

import java.nio.ByteBuffer;

public final class BitReader {
    public final ByteBuffer buffer;
    public int startPosition;
    /**
     * Unread bits sit left-aligned at the top; each read shifts the consumed bits out to the left.
     */
    public int currentWord;
    // Number of bits already consumed from currentWord
    public int position;

    public BitReader(ByteBuffer buffer) {
        this.buffer = buffer;
        startPosition = buffer.position();
        currentWord = loadWord();
        // Must follow loadWord, which has already lowered position.
        position = 0;
    }

    public final int readBit() {
        int word = currentWord;
        int bit = word >>> 31;
        currentWord = word << 1;
        if (++position == 32) {
            currentWord = loadWord();
        }
        return bit;
    }

    public final int readBits(int count) {
        int result = 0;
        if (count > 32) {
            throw new IllegalArgumentException("Can not read more then 32 bit");
        }
        int bitPosition = position;
        // The read reaches the end of the word. With position 28 and count 8, the 4 bits left in
        // this word become the high bits of the result and the low 4 come from the next word.
        if (count + bitPosition > 31) {
            result = 0 | (currentWord >>> bitPosition);
            count -= 32 - bitPosition;
            result <<= count;
            position = 32;
            currentWord = loadWord();
        }
        if (count != 0) {
            result |= currentWord >>> (32 - count);
            currentWord <<= count;
            position += count;
        }
        return result;
    }

    public final int loadWord() {
        if (buffer.remaining() >= 4) {
            this.position -= 32;
            return ((buffer.get() & 255) << 24) | ((buffer.get() & 255) << 16) | ((buffer.get() & 255) << 8) | (buffer.get() & 255);
        }
        return loadRemainingBytes();
    }

    // Packs the last (fewer than four) bytes into a left-aligned word
    public final int loadRemainingBytes() {
        this.position -= buffer.remaining() << 3;
        int first = 0;
        if (buffer.hasRemaining()) {
            first = 0 | (buffer.get() & 255);
        }
        int second = first << 8;
        if (buffer.hasRemaining()) {
            second |= (buffer.get() & 255);
        }
        int third = second << 8;
        if (buffer.hasRemaining()) {
            third |= (buffer.get() & 255);
        }
        int fourth = third << 8;
        return buffer.hasRemaining() ? fourth | (buffer.get() & 255) : fourth;
    }
}
