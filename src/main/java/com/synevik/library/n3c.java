package com.synevik.library;

import java.util.Arrays;

/**
 * An immutable string of bytes, as the measurement protobuf internals keep raw field values
 * ({@link JavaType2}, {@link FieldSet}, {@link LazyProto}); {@code b} is the empty one.
 */
public final class n3c {
    public static final n3c b = new n3c(new byte[0]);

    private final byte[] bytes;

    private n3c(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof n3c && Arrays.equals(bytes, ((n3c) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
