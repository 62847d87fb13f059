package com.synevik.library;

/** Ends a receipt: feeds the paper past the cutter and cuts it. */
public final class ReceiptEndCommand extends PrintCommand {

    @Override
    public void print(PrinterContext printer) {
        try {
            new EscPosPrinter(printer.getConnection().getOutputStream())
                    .feed(3)
                    .cut(EscPosPrinter.CutMode.FULL);
        } catch (Throwable thrown) {
            throw PrintCommands.rethrow(thrown);
        }
    }
}
