package com.synevik.library;

/**
 * A {@link ByteStringBase} over a whole byte array, which it does not copy.
 */
public class ArrayByteString extends ByteStringBase {
    public final byte[] bytes;

    public ArrayByteString(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("bytes");
        }
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    /** Reads a byte without the range check of {@link #byteAt}. */
    public byte unsafeByteAt(int index) {
        return bytes[index];
    }

    @Override
    public int size() {
        return bytes.length;
    }

    /** Where this string's bytes start in {@link #bytes}. */
    public int getOffsetIntoArray() {
        return 0;
    }
}
