package com.synevik.library;

/**
 * An immutable sequence of bytes of the embedded protobuf copy (protobuf's ByteString): EMPTY is the
 * empty one, copyFrom copies an array.
 */
public final class ByteString extends ArrayByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private ByteString(byte[] bytes) {
        super(bytes);
    }

    public static ByteString copyFrom(byte[] bytes) {
        return new ByteString(bytes.clone());
    }
}
