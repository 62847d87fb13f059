package com.synevik.library;

/**
 * firebase-encoders' ObjectEncoderContext under its readable name (the twin of sv4).
 */
public interface EncoderContext extends sv4 {
}
