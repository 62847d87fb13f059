package com.synevik.library;

/**
 * The QR code matrix that QrMaskUtil scores; hands on to zxing's ByteMatrix.
 */
public final class ByteMatrix {

    private final com.google.zxing.qrcode.encoder.ByteMatrix matrix;

    public ByteMatrix(com.google.zxing.qrcode.encoder.ByteMatrix matrix) {
        this.matrix = matrix;
    }

    /** The cells, indexed [y][x]. */
    public byte[][] c() {
        return matrix.getArray();
    }

    public int d() {
        return matrix.getHeight();
    }

    public int e() {
        return matrix.getWidth();
    }
}
