package com.synevik.library;

import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosBarcodeException;
import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosEncodingException;
import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosParserException;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a formatted text, split into columns at [L], [C] and [R]: the columns share the
 * line's characters equally, and text too long for its column pushes the next one right
 * (the margins carry it over).
 */
public class EscPosPrinter2 {

    public final PrinterStyle style;
    public final int columnCount;
    public final EscPosMarkupParser[] columns;
    private int widthInChars;
    private int marginLeft = 0;
    private int marginRight = 0;

    public EscPosPrinter2(PrinterStyle style, String line)
            throws EscPosParserException, EscPosBarcodeException, EscPosEncodingException {
        this.style = style;
        List<String> parts = splitColumns(line);
        this.columnCount = parts.size();
        this.columns = new EscPosMarkupParser[columnCount];
        int total = style.getPrinter().getPrinterCharactersPerLine();
        int width = total / columnCount;
        for (int i = 0; i < columnCount; i++) {
            // The last column takes what the division leaves over.
            widthInChars = i == columnCount - 1 ? total - width * (columnCount - 1) : width;
            columns[i] = new EscPosMarkupParser(this, parts.get(i));
        }
    }

    static List<String> splitColumns(String line) {
        List<String> parts = new ArrayList<>();
        for (String part : line.split("(?i)(?=\\[[LCR]\\])")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        if (parts.isEmpty()) {
            parts.add("");
        }
        return parts;
    }

    public PrinterStyle getStyle() {
        return style;
    }

    public int getColumnCount() {
        return columnCount;
    }

    /** Width of the column being parsed, in characters. */
    public int getWidthInChars() {
        return widthInChars;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public EscPosPrinter2 setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
        return this;
    }

    public EscPosPrinter2 setMarginRight(int marginRight) {
        this.marginRight = marginRight;
        return this;
    }

    public EscPosMarkupParser[] getColumns() {
        return columns;
    }
}
