package com.synevik.library;

import java.io.IOException;

/**
 * Encodes an object into an encoder context (firebase-encoders ObjectEncoder).
 */
public interface rv4 {

    /** Encodes value into the context. */
    void a(Object value, Object context) throws IOException;
}
