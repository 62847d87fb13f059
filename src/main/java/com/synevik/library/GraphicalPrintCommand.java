package com.synevik.library;

import android.graphics.Bitmap;

/**
 * Prints a rendered bitmap (thresholded to black and white), then feeds one line; the
 * ReceiptEndCommand that follows it in the job feeds and cuts.
 */
public final class GraphicalPrintCommand extends PrintCommand {
    public final Bitmap bitmap;

    public GraphicalPrintCommand(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void print(PrinterContext printer) {
        try {
            EscPosPrinter escPosPrinter = new EscPosPrinter(printer.getConnection().getOutputStream());
            new ImageChunker().printImage(escPosPrinter, new BitmapSource(bitmap), new PrintOptions(),
                    new ThresholdFilter(127));
            escPosPrinter.feed(1);
        } catch (Throwable thrown) {
            throw PrintCommands.rethrow(thrown);
        }
    }
}
