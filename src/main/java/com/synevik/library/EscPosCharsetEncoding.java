package com.synevik.library;

import android.graphics.Bitmap;

import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosBarcodeException;
import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosConnectionException;
import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosEncodingException;
import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosParserException;

import java.io.UnsupportedEncodingException;

/**
 * Prints formatted text on an ESC/POS printer: lines split at "\n", columns opened by [L], [C]
 * and [R], styles by <b>, <u> and <font size/color>, and <img>, <barcode> and <qrcode> lines.
 * Text is sent in the given character set.
 */
public class EscPosCharsetEncoding extends PrinterContext implements EscPosPrinterConfig {

    public final PrinterCharset charset;

    public EscPosCharsetEncoding(BaseConnection connection, int printerDpi, int printWidthInMm,
                                 int printerCharactersPerLine, PrinterCharset charset) {
        super(connection, printerDpi, printWidthInMm, printerCharactersPerLine);
        this.charset = charset;
    }

    public PrinterCharset getCharset() {
        return charset;
    }

    /** Prints the formatted text and sends it to the printer. */
    public EscPosCharsetEncoding printFormattedText(String text)
            throws EscPosConnectionException, EscPosParserException, EscPosEncodingException, EscPosBarcodeException {
        if (connection == null) {
            throw new EscPosConnectionException("No printer connection.");
        }
        connection.open();
        PrinterStyle style = new PrinterStyle(this);
        connection.write(EscPosConstants.RESET_PRINTER);
        connection.write(charset.getCommand());
        for (String line : text.split("\n", -1)) {
            EscPosPrinter2 row = new EscPosPrinter2(style, line);
            for (EscPosMarkupParser column : row.getColumns()) {
                for (PrintElement element : column.getElements()) {
                    element.print(this);
                }
            }
            connection.write(new byte[]{EscPosConstants.LF});
        }
        connection.flush();
        return this;
    }

    /** Text in the given style, encoded in the printer's character set. */
    public void printText(String text, byte[] textSize, byte[] textColor, byte[] textReverseColor,
                          byte[] textBold, byte[] textUnderline, byte[] textDoubleStrike)
            throws EscPosEncodingException {
        try {
            byte[] bytes = text.getBytes(charset.getCharsetName());
            connection.write(textSize);
            connection.write(textColor);
            connection.write(textReverseColor);
            connection.write(textBold);
            connection.write(textUnderline);
            connection.write(textDoubleStrike);
            connection.write(bytes);
        } catch (UnsupportedEncodingException e) {
            throw new EscPosEncodingException(e.getMessage());
        }
    }

    /** Commands printed on their own, aligned by "L", "C" or "R" (left when empty). */
    public void printAligned(String align, byte[] commands) {
        switch (align == null ? "" : align) {
            case "C":
                connection.write(EscPosConstants.TEXT_ALIGN_CENTER);
                break;
            case "R":
                connection.write(EscPosConstants.TEXT_ALIGN_RIGHT);
                break;
            default:
                connection.write(EscPosConstants.TEXT_ALIGN_LEFT);
                break;
        }
        connection.write(commands);
        connection.write(EscPosConstants.TEXT_ALIGN_LEFT);
    }

    /** Bytes sent as they are (e.g. the command that opens the cash drawer). */
    public EscPosCharsetEncoding printRawBytes(byte[] bytes) throws EscPosConnectionException {
        connection.open();
        connection.write(bytes);
        connection.flush();
        return this;
    }

    /** The bitmap scaled to fit the printable width and at most maxHeight dots high. */
    public Bitmap scaleBitmap(Bitmap bitmap, int maxHeight) {
        float ratio = Math.min(getPrintWidth() / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight());
        if (ratio >= 1f) {
            return bitmap;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
