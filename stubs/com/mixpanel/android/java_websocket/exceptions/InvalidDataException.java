package com.mixpanel.android.java_websocket.exceptions;

/** Stand-in for Mixpanel's bundled java_websocket InvalidDataException (Mixpanel is not served here). */
public class InvalidDataException extends Exception {

    private final int closecode;

    public InvalidDataException(int closecode) {
        this.closecode = closecode;
    }

    public InvalidDataException(int closecode, String message) {
        super(message);
        this.closecode = closecode;
    }

    public int getCloseCode() {
        return closecode;
    }
}
