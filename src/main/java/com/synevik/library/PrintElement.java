package com.synevik.library;

import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosConnectionException;
import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosEncodingException;

/**
 * A piece of a formatted line (styled text, image, barcode or QR code).
 */
public interface PrintElement {

    /** Character cells the piece takes on its line. */
    int length() throws EscPosEncodingException;

    /** Writes the piece's commands to the printer. */
    void print(EscPosCharsetEncoding printer) throws EscPosEncodingException, EscPosConnectionException;
}
