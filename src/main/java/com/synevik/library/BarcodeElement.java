/*
 * Turns a barcode markup tag into a barcode object when the element is built. The tag's text is
 * the code to encode. Attributes choose the size, the type and where the human-readable text goes,
 * and bad values fail right away as parser exceptions. At print time the prebuilt bytes are sent
 * aligned by the given alignment. The element reports the printer's full width, so it fills a
 * whole line.
 */
package com.synevik.library;

import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosBarcodeException;
import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosConnectionException;
import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosParserException;

import java.util.Hashtable;

/**
 * A barcode tag (<barcode type='ean13' height='10' text='below'>...</barcode>) on a line of its
 * own; type is ean13 (default), ean8, upca, upce or 128; height and width are in mm.
 */
public class BarcodeElement implements PrintElement {

    public final EscPosMarkupParser parser;
    public final String align;
    public final EscPosBarcode barcode;

    public BarcodeElement(EscPosMarkupParser parser, String align, Hashtable<String, String> attributes,
                          String content) throws EscPosParserException, EscPosBarcodeException {
        this.parser = parser;
        this.align = align;
        // The charset encoding comes from the parser's printer style and is handed to every
        // barcode constructor.
        EscPosCharsetEncoding printer = parser.getPrinter().getStyle().getPrinter();
        String code = content.trim();
        // Defaults when an attribute is absent: height 10, width 0, text position 2 (below).
        float height = 10f;
        float width = 0f;
        int textPosition = 2;
        // A height of "abc" makes parseFloat fail; the NumberFormatException is rethrown as a
        // parser exception carrying its message.
        try {
            if (attributes.containsKey("height")) {
                height = Float.parseFloat(attributes.get("height"));
            }
            if (attributes.containsKey("width")) {
                width = Float.parseFloat(attributes.get("width"));
            }
        } catch (NumberFormatException e) {
            throw new EscPosParserException("Invalid barcode attribute: " + e.getMessage());
        }
        // Any value other than none or above, even an unknown one, falls back to 2.
        if (attributes.containsKey("text")) {
            switch (attributes.get("text")) {
                case "none": textPosition = 0; break;
                case "above": textPosition = 1; break;
                default: textPosition = 2; break;
            }
        }
        // With no type attribute the barcode is built as ean13.
        String type = attributes.containsKey("type") ? attributes.get("type") : "ean13";
        switch (type) {
            case "128":
                // Type 128 has its own class and takes no type number; the other types pass a
                // number chosen by their name.
                barcode = new BarcodeCommand(printer, code, width, height, textPosition);
                break;
            case "ean8":
                barcode = new EscPosBarcode(printer, 68, code, width, height, textPosition);
                break;
            case "upca":
                barcode = new EscPosBarcode(printer, 65, code, width, height, textPosition);
                break;
            case "upce":
                barcode = new EscPosBarcode(printer, 66, code, width, height, textPosition);
                break;
            case "ean13":
                barcode = new EscPosBarcode(printer, 67, code, width, height, textPosition);
                break;
            // An unknown type throws, so barcode is always set once the constructor returns.
            default:
                throw new EscPosParserException("Invalid barcode type: " + type);
        }
    }

    @Override
    public int length() {
        return parser.getPrinter().getWidthInChars();
    }

    @Override
    public void print(EscPosCharsetEncoding printer) throws EscPosConnectionException {
        printer.printAligned(align, barcode.toBytes());
    }
}
