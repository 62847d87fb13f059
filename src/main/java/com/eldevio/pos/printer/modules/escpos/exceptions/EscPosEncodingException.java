package com.eldevio.pos.printer.modules.escpos.exceptions;

/**
 * Thrown by the ESC/POS printing code when text cannot be encoded in the printer charset.
 */
public class EscPosEncodingException extends Exception {
    public EscPosEncodingException(String message) {
        super(message);
    }
}
