package com.synevik.library;

/**
 * An immutable string of bytes, as the measurement protobuf internals keep raw field values
 * ({@link JavaType2}, {@link FieldSet}, {@link LazyProto}); {@code b} is the empty one. Its one
 * kind is {@link v2c}, which holds the bytes.
 */
public abstract class n3c {
    public static final n3c b = new v2c(new byte[0]);

    n3c() {
    }
}
