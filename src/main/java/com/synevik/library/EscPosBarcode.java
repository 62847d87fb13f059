package com.synevik.library;

import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosBarcodeException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A barcode printed by the printer itself (GS k): its type (65 UPC-A, 66 UPC-E, 67 EAN-13,
 * 68 EAN-8, 73 CODE 128), data, width and height in mm and where its text goes (0 none,
 * 1 above, 2 below).
 */
public class EscPosBarcode {

    public final EscPosPrinterConfig printer;
    public final int barcodeType;
    public final String code;
    public final float widthMM;
    public final float heightMM;
    public final int textPosition;

    public EscPosBarcode(EscPosPrinterConfig printer, int barcodeType, String code, float widthMM,
                         float heightMM, int textPosition) throws EscPosBarcodeException {
        if (code == null || code.isEmpty()) {
            throw new EscPosBarcodeException("Barcode data is empty.");
        }
        this.printer = printer;
        this.barcodeType = barcodeType;
        this.code = code;
        this.widthMM = widthMM;
        this.heightMM = heightMM;
        this.textPosition = textPosition;
    }

    /** Characters of data. */
    public int getLength() {
        return code.length();
    }

    /** Modules (narrowest bars) the barcode takes across. */
    public int getByteCount() {
        return getLength() * 7 + 11;
    }

    /** The commands that print the barcode. */
    public byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int widthPx = widthMM > 0 ? printer.mmToPx(widthMM) : printer.getPrintWidth();
        int module = Math.max(2, Math.min(6, widthPx / Math.max(1, getByteCount())));
        int height = Math.max(1, Math.min(255, printer.mmToPx(heightMM)));
        String data = code;
        if (barcodeType == 73 && !data.startsWith("{")) {
            // CODE 128 data starts with its code set; B takes all printable characters.
            data = "{B" + data;
        }
        byte[] bytes = data.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{0x1d, 'h', (byte) height}, 0, 3);
        out.write(new byte[]{0x1d, 'w', (byte) module}, 0, 3);
        out.write(new byte[]{0x1d, 'H', (byte) textPosition}, 0, 3);
        out.write(new byte[]{0x1d, 'k', (byte) barcodeType, (byte) bytes.length}, 0, 4);
        out.write(bytes, 0, bytes.length);
        return out.toByteArray();
    }
}
