package com.synevik.library;

import java.io.IOException;

/**
 * firebase-encoders' ObjectEncoder (the readable twin of rv4): encode writes the value's fields into
 * the encoder context.
 */
public interface ObjectEncoder {

    void encode(Object value, Object context) throws IOException;
}
