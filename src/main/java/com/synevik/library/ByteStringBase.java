package com.synevik.library;

/**
 * An immutable sequence of bytes of the embedded protobuf copy ({@link ArrayByteString},
 * {@link BoundedByteString}).
 */
public abstract class ByteStringBase {
    public abstract byte byteAt(int index);

    public abstract int size();

    /**
     * Checks that {@code [start, end)} lies within a sequence of {@code size} bytes and returns its
     * length.
     */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }
}
