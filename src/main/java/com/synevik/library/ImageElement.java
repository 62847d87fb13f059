/*
 * Prints a raster image given as hex text: the text is turned into bytes once, at construction,
 * and print sends them to the printer with the element's alignment.
 */
package com.synevik.library;

import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosConnectionException;

/**
 * An image given as hexadecimal printer bytes (<img>...</img>), on a line of its own.
 */
public class ImageElement implements PrintElement {

    public final EscPosMarkupParser parser;
    public final String align;
    public final byte[] image;

    public ImageElement(EscPosMarkupParser parser, String align, String hexadecimalContent) {
        this.parser = parser;
        this.align = align;
        // Trimmed first so whitespace around the tag's content does not shift the digit pairs.
        this.image = hexToBytes(hexadecimalContent.trim());
    }

    public static byte[] hexToBytes(String hex) {
        // Two hex digits make one byte; with an odd count the last digit is dropped. "0AFF" gives
        // {10, -1}, since 0xFF cast to byte is -1; any non-hex character throws
        // NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    @Override
    public int length() {
        // Reports the printer's full line width in characters, whatever the image's size.
        return parser.getPrinter().getWidthInChars();
    }

    @Override
    public void print(EscPosCharsetEncoding printer) throws EscPosConnectionException {
        printer.printAligned(align, image);
    }
}
