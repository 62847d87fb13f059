package com.eldevio.pos.printer.modules.escpos.exceptions;

/**
 * Thrown by the ESC/POS printing code when a barcode cannot be encoded.
 */
public class EscPosBarcodeException extends Exception {
    public EscPosBarcodeException(String message) {
        super(message);
    }
}
