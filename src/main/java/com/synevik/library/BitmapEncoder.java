/*
 * Builds a QR code bitmap in a chain: from(text) makes a builder, withSize optionally changes the
 * requested edge, and toBitmap encodes the text and paints it.
 */
package com.synevik.library;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Draws a QR code of a text as a bitmap: BitmapEncoder.from(text).toBitmap().
 */
public final class BitmapEncoder {

    public static final int DEFAULT_SIZE = 256;

    private final String text;
    private int size = DEFAULT_SIZE;

    private BitmapEncoder(String text) {
        this.text = text;
    }

    public static BitmapEncoder from(String text) {
        return new BitmapEncoder(text);
    }

    /** Width and height of the bitmap in pixels. */
    public BitmapEncoder withSize(int size) {
        // Changes this builder and returns it, so a reused builder keeps the last size set.
        this.size = size;
        return this;
    }

    public Bitmap toBitmap() {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            // Sized from the matrix rather than from size, so the bitmap matches whatever ZXing
            // returns.
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    // One setPixel call per pixel: at 256 by 256 that is 65,536 calls.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            // WriterException is checked; wrapping it keeps toBitmap free of a throws clause.
            throw new IllegalArgumentException("Cannot encode a QR code of " + text, e);
        }
    }
}
