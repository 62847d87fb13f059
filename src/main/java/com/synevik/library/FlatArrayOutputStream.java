/*
 * Each write stores bytes at position and moves it forward, while totalBytesWritten counts the
 * same bytes, so on a fresh stream the two stay equal. Fixed-width values go out low byte first.
 * Varints carry seven bits per byte, with the top bit set on every byte but the last. q() always
 * throws.
 */
package com.synevik.library;

/**
 * Writes encoded values into a fixed-size byte array that serves as the buffer.
 */
public abstract class FlatArrayOutputStream extends m4a {
    public final byte[] buffer;
    public final int limit;
    public int position;
    public int totalBytesWritten;

    public FlatArrayOutputStream(int bufferSize) {
        super(null);
        if (bufferSize < 0) {
            throw new IllegalArgumentException("bufferSize must be >= 0");
        }

        // Sizes below 20, 0 included, are raised to 20, so the array always holds at least 20
        // bytes. Negative sizes were already rejected above.
        this.buffer = new byte[Math.max(bufferSize, 20)];
        this.limit = buffer.length;
    }

    public final void writeRawByte(byte value) {
        buffer[position++] = value;
        totalBytesWritten++;
    }

    /**
     * Low byte first, so 0x12345678 is stored as 78 56 34 12.
     */
    public final void writeFixed32LittleEndian(int value) {
        buffer[position++] = (byte) (value & 0xFF);
        buffer[position++] = (byte) ((value >> 8) & 0xFF);
        buffer[position++] = (byte) ((value >> 16) & 0xFF);
        buffer[position++] = (byte) ((value >> 24) & 0xFF);
        totalBytesWritten += 4;
    }

    public final void writeFixed64LittleEndian(long value) {
        // Each shift is done on the long before narrowing to int, so the upper four bytes really
        // come from bits 32 to 63.
        buffer[position++] = (byte) ((int) (value) & 0xFF);
        buffer[position++] = (byte) ((int) (value >> 8) & 0xFF);
        buffer[position++] = (byte) ((int) (value >> 16) & 0xFF);
        buffer[position++] = (byte) ((int) (value >> 24) & 0xFF);
        buffer[position++] = (byte) ((int) (value >> 32) & 0xFF);
        buffer[position++] = (byte) ((int) (value >> 40) & 0xFF);
        buffer[position++] = (byte) ((int) (value >> 48) & 0xFF);
        buffer[position++] = (byte) ((int) (value >> 56) & 0xFF);
        totalBytesWritten += 8;
    }

    public final void writeVarint32(int value) {
        // When l() is true, bytes go through e9a.s and the count grows once from the position
        // difference. Otherwise each byte is stored and counted inside the loop. The loop is the
        // same in both: 300 gives 0xAC then 0x02, and a negative int always takes five bytes
        // because the shift is unsigned.
        if (l()) {
            long originalPos = position;
            while (true) {
                if ((value & ~0x7F) == 0) {
                    e9a.s(buffer, position++, (byte) value);
                    break;
                } else {
                    e9a.s(buffer, position++, (byte) ((value & 0x7F) | 0x80));
                    value >>>= 7;
                }
            }
            totalBytesWritten += (int) (position - originalPos);
        } else {
            while (true) {
                if ((value & ~0x7F) == 0) {
                    buffer[position++] = (byte) value;
                    totalBytesWritten++;
                    break;
                } else {
                    buffer[position++] = (byte) ((value & 0x7F) | 0x80);
                    totalBytesWritten++;
                    value >>>= 7;
                }
            }
        }
    }

    public final void writeVarint64(long value) {
        // Same layout for 64-bit values. A negative long takes ten bytes, since all 64 bits must
        // be shifted out seven at a time.
        if (l()) {
            long originalPos = position;
            while (true) {
                if ((value & ~0x7FL) == 0) {
                    e9a.s(buffer, position++, (byte) value);
                    break;
                } else {
                    e9a.s(buffer, position++, (byte) ((value & 0x7F) | 0x80));
                    value >>>= 7;
                }
            }
            totalBytesWritten += (int) (position - originalPos);
        } else {
            while (true) {
                if ((value & ~0x7FL) == 0) {
                    buffer[position++] = (byte) value;
                    totalBytesWritten++;
                    return;
                } else {
                    buffer[position++] = (byte) ((value & 0x7F) | 0x80);
                    totalBytesWritten++;
                    value >>>= 7;
                }
            }
        }
    }

    @Override
    public final int q() {
        // Throws whatever the buffer holds.
        throw new UnsupportedOperationException(
                "spaceLeft() can only be called on CodedOutputStreams that are "
                        + "writing to a flat array or ByteBuffer.");
    }
}
