package com.synevik.library;

/**
 * Lists value kinds, each with a fixed default: a boxed zero, false, an empty string, n3c.b, or
 * null for ENUM and MESSAGE.
 */
public enum JavaType2 {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(n3c.b),
    ENUM(null),
    MESSAGE(null);

    public final Object defaultDefault;

    JavaType2(Object obj) {
        this.defaultDefault = obj;
    }
}
