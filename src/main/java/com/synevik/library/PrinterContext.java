package com.synevik.library;

/**
 * A printer to print on: its connection and its size (dots per inch, printable width in mm,
 * characters per line).
 */
public class PrinterContext extends ReceiptLayout2 {

    public final BaseConnection connection;

    /** Told when the printer has printed (EstimatePrintService); null for none. */
    public PrintListener printListener;

    public PrinterContext(BaseConnection connection, int printerDpi, int printWidthInMm,
                          int printerCharactersPerLine) {
        super(printerDpi, printWidthInMm, printerCharactersPerLine);
        this.connection = connection;
    }

    public BaseConnection getConnection() {
        return connection;
    }
}
