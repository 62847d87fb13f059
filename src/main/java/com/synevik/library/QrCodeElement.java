/*
 * Turns a QR code tag's content into UTF-8 bytes and a module size, then emits the ESC/POS GS ( k
 * sequence that makes the printer draw the code. The constructor checks the content and size, and
 * reads the printer's mm-to-pixel conversion through the parser. toBytes builds the command
 * sequence, and print sends it with the tag's alignment. length reports the full line width, so
 * the code takes a line of its own.
 */
package com.synevik.library;

import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosBarcodeException;
import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosConnectionException;
import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosParserException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

/**
 * A QR code tag (<qrcode size='20'>...</qrcode>) printed by the printer itself (GS ( k), on a
 * line of its own; size is the code's width in mm.
 */
public class QrCodeElement implements PrintElement {

    public final EscPosMarkupParser parser;
    public final String align;
    public final byte[] data;
    public final int moduleSize;

    public QrCodeElement(EscPosMarkupParser parser, String align, Hashtable<String, String> attributes,
                         String content) throws EscPosParserException, EscPosBarcodeException {
        this.parser = parser;
        this.align = align;
        String text = content.trim();
        // The content is trimmed first, so whitespace-only content counts as empty and is refused.
        if (text.isEmpty()) {
            throw new EscPosBarcodeException("QR code data is empty.");
        }
        this.data = text.getBytes(StandardCharsets.UTF_8);
        // Content longer than 7089 bytes is refused here, before any command bytes are built.
        if (data.length > 7089) {
            throw new EscPosBarcodeException("QR code data is too long.");
        }
        float sizeMM = 20f;
        if (attributes.containsKey("size")) {
            try {
                // A size that is not a number raises EscPosParserException. Empty or over-long
                // data raises EscPosBarcodeException instead.
                sizeMM = Float.parseFloat(attributes.get("size"));
            } catch (NumberFormatException e) {
                throw new EscPosParserException("Invalid QR code size: " + attributes.get("size"));
            }
        }
        EscPosCharsetEncoding printer = parser.getPrinter().getStyle().getPrinter();
        // A small code has about 25 modules across, with its quiet zone.
        this.moduleSize = Math.max(1, Math.min(16, printer.mmToPx(sizeMM) / 25));
    }

    @Override
    public int length() {
        return parser.getPrinter().getWidthInChars();
    }

    private static void function(ByteArrayOutputStream out, int fn, byte... args) {
        // The two length bytes, low byte first, count the 49 and fn bytes plus the arguments.
        // Storing 100 data bytes passes 101 arguments, so the length is 103, written as 103 then
        // 0.
        int length = args.length + 2;
        out.write(0x1d);
        out.write('(');
        out.write('k');
        out.write(length & 0xff);
        out.write((length >> 8) & 0xff);
        out.write(49);
        out.write(fn);
        out.write(args, 0, args.length);
    }

    public byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The order matters: the settings come first, then the data is stored, and the print
        // function (81) comes last so it prints the data just stored.
        function(out, 65, (byte) 50, (byte) 0);          // model 2
        function(out, 67, (byte) moduleSize);            // module size
        function(out, 69, (byte) 49);                    // error correction M
        byte[] store = new byte[data.length + 1];
        // The store function takes one leading 48 byte followed by the data, so this array is one
        // byte longer than the data.
        store[0] = 48;
        System.arraycopy(data, 0, store, 1, data.length);
        function(out, 80, store);                        // store the data
        function(out, 81, (byte) 48);                    // print it
        return out.toByteArray();
    }

    @Override
    public void print(EscPosCharsetEncoding printer) throws EscPosConnectionException {
        printer.printAligned(align, toBytes());
    }
}
