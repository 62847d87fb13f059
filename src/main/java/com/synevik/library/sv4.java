package com.synevik.library;

import java.io.IOException;

/**
 * firebase-encoders' ObjectEncoderContext under its obfuscated name: where an ObjectEncoder (rv4)
 * writes an object's fields, each named by its FieldDescriptor (q52).
 */
public interface sv4 {

    sv4 add(q52 field, Object value) throws IOException;
}
