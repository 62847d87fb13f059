package com.eldevio.pos.printer.modules.escpos.exceptions;

/**
 * Thrown by the ESC/POS printing code when the formatted text cannot be parsed.
 */
public class EscPosParserException extends Exception {
    public EscPosParserException(String message) {
        super(message);
    }
}
