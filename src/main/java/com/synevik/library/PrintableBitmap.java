/*
 * Prints a stored bitmap to a printer. It writes to the printer connection's output stream, scales
 * the image using the printer's print width, prints it left-aligned through ImagePrinter, then
 * feeds one line so the next output starts below the image.
 */
package com.synevik.library;

import android.graphics.Bitmap;

public final class PrintableBitmap extends PrintCommand {
    
    public final Bitmap bitmap;
    
    public PrintableBitmap(final Bitmap bitmap) {
        Intrinsics.h(bitmap, "bitmap");
        this.bitmap = bitmap;
    }
    
    @Override
    public void print(final PrinterContext printerInstance) {
        try {
            Intrinsics.h(printerInstance, "printerInstance");
            PrinterWriter escPosPrinter = new PrinterWriter(
                printerInstance.getConnection().getOutputStream()
            );
            PrintStyle style = new PrintStyle();
            style.setAlignment(Alignment2.Left_Default);
            PrintSettings settings = new PrintSettings();
            // The printer's own print width is passed to the scaler, so the image is sized per
            // printer rather than by a fixed width.
            Bitmap bitmap = new BitmapScaler().scale(this.bitmap, printerInstance.getPrintWidth(), 160, 15);
            new ImagePrinter(0, 0, 3, null).printImage(escPosPrinter, new BitmapContent(bitmap), style, settings);
            escPosPrinter.feedLines(1);
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves print unchanged rather than wrapped
            // in another exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the printing calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast never fails. The original object is thrown as is,
        // and no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
