package com.eldevio.pos.printer.modules.escpos.exceptions;

/**
 * Thrown by the ESC/POS printing code when the printer cannot be reached or written to.
 */
public class EscPosConnectionException extends Exception {
    public EscPosConnectionException(String message) {
        super(message);
    }
}
