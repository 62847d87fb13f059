package com.synevik.library;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/**
 * ZXing's QR ByteMatrix under its obfuscated name: e() = width, d() = height, b(x, y) = the module
 * there (1 dark, 0 light).
 */
public final class g80 {
    private final ByteMatrix matrix;

    public g80(ByteMatrix matrix) {
        this.matrix = matrix;
    }

    public int e() {
        return this.matrix.getWidth();
    }

    public int d() {
        return this.matrix.getHeight();
    }

    public byte b(int x, int y) {
        return this.matrix.get(x, y);
    }
}
