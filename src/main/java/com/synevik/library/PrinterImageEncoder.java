/*
 * Scales the bitmap with the printer's fitBitmap, fills a byte array with an 8-byte raster header
 * followed by one bit per dot, then writes each byte as two uppercase hexadecimal characters, so
 * the string is twice the byte count long.
 */
package com.synevik.library;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns a bitmap into the hexadecimal printer bytes of an <img> tag: the bitmap scaled to the
 * printer's printable width, dark dots set, sent as a raster bit image (GS v 0).
 */
public final class PrinterImageEncoder {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private PrinterImageEncoder() {
    }

    public static String encode(ReceiptLayout2 printer, Bitmap bitmap) {
        Bitmap scaled = printer.fitBitmap(bitmap);
        int width = scaled.getWidth();
        int height = scaled.getHeight();
        int bytesPerRow = (width + 7) / 8;
        // The first 8 bytes are the header; the rest start at zero, so only dark dots need
        // setting.
        byte[] out = new byte[8 + bytesPerRow * height];
        out[0] = 0x1d;
        out[1] = 'v';
        out[2] = '0';
        out[3] = 0;
        out[4] = (byte) (bytesPerRow & 0xff);
        out[5] = (byte) ((bytesPerRow >> 8) & 0xff);
        out[6] = (byte) (height & 0xff);
        out[7] = (byte) ((height >> 8) & 0xff);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            // Reads one row at a time into a buffer reused across rows.
            scaled.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int pixel = row[x];
                // Weighted luminance from 0 to 255: pure red gives 255 * 299 / 1000 = 76, which is
                // dark, and pure green gives 149, which is not.
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                // Pixels more than half transparent stay white whatever their colour.
                boolean dark = Color.alpha(pixel) > 127 && luminance < 128;
                if (dark) {
                    // Dot x lands in byte x / 8 of its row; for x = 10, 0x80 >> 2 sets 0x20 in the
                    // second byte.
                    out[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        StringBuilder hex = new StringBuilder(out.length * 2);
        for (byte b : out) {
            // The high nibble is masked after the shift because a negative byte shifts in ones;
            // 0xA5 becomes "A5".
            hex.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
        }
        return hex.toString();
    }
}
