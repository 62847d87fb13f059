package com.google.firebase.encoders;

/** Stand-in for com.google.firebase.encoders.EncodingException (firebase-encoders is not served here). */
public class EncodingException extends RuntimeException {

    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Exception cause) {
        super(message, cause);
    }
}
