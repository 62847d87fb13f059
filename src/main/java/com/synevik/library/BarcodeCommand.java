/*
 * Describes one barcode by passing a fixed type code and its settings to the EscPosBarcode parent,
 * and reports the payload length and a byte count derived from it.
 */
package com.synevik.library;

import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosBarcodeException;

public class BarcodeCommand extends EscPosBarcode {

    public BarcodeCommand(EscPosPrinterConfig printer, String data, float width, float space, int align) throws EscPosBarcodeException {
        super(printer, 73, data, width, space, align);
    }

    @Override
    public int getLength() {
        return code.length();
    }

    @Override
    public int getByteCount() {
        // Adds 5 to the payload length and multiplies by 11, so a 10-character code gives (5 + 10)
        // * 11 = 165.
        return ((5 + getLength()) * 11);
    }
}
