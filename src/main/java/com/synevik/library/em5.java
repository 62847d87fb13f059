package com.synevik.library;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * A QR code of a text (the status screen's UPI payment link): c(text) starts it, d(width, height)
 * sets its size in pixels and b() draws it, black on white.
 */
public final class em5 {
    private final String text;
    private int width = 125;
    private int height = 125;

    private em5(String text) {
        this.text = text;
    }

    /** The QR code of this text. */
    public static em5 c(String text) {
        return new em5(text);
    }

    /** Sets its size in pixels. */
    public em5 d(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Draws it; null when the text can't be encoded. */
    public Bitmap b() {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
