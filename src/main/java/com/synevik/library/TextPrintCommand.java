/*
 * Builds a fresh encoder for each print from the printer context's connection, dpi, width and
 * characters per line, with the windows-1252 charset paired with 16, and prints the text through
 * it.
 */
package com.synevik.library;

/** Prints formatted text ([L]/[C]/[R] markup) in the printer's character set. */
public final class TextPrintCommand extends PrintCommand {
    public final String text;

    public TextPrintCommand(String text) {
        this.text = text;
    }

    @Override
    public void print(PrinterContext printer) {
        try {
            new EscPosCharsetEncoding(printer.getConnection(), printer.getPrinterDpi(), printer.getPrintWidthInMm(),
                    printer.getPrinterCharactersPerLine(), new PrinterCharset("windows-1252", 16))
                    .printFormattedText(text);
        } catch (Throwable thrown) {
            // Any throwable, including encoding and connection exceptions, goes through
            // PrintCommands.rethrow and is thrown from here.
            throw PrintCommands.rethrow(thrown);
        }
    }
}
