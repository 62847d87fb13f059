package com.synevik.library;

import java.io.IOException;
import java.io.OutputStream;

/** EscPosPrinter under the name PrintableBitmap uses; feedLines is feed. */
public class PrinterWriter extends EscPosPrinter {

    public PrinterWriter(OutputStream outputStream) {
        super(outputStream);
    }

    public PrinterWriter feedLines(int lines) throws IOException {
        feed(lines);
        return this;
    }
}
