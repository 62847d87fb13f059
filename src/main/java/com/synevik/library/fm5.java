package com.synevik.library;

import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.QRCode;

/**
 * ZXing's QRCode under its obfuscated name: an encoded QR code; a() = its module matrix.
 */
public final class fm5 {
    private final QRCode code;

    public fm5(QRCode code) {
        this.code = code;
    }

    public g80 a() {
        ByteMatrix matrix = this.code.getMatrix();
        return matrix == null ? null : new g80(matrix);
    }
}
