package com.synevik.library;

/**
 * ZXing's QR ErrorCorrectionLevel under its obfuscated name: L (~7%), M (~15%), Q (~25%) and
 * H (~30%) of the code words can be restored.
 */
public enum jy1 {
    L,
    M,
    Q,
    H;

    /** The same level in ZXing. */
    public com.google.zxing.qrcode.decoder.ErrorCorrectionLevel toZxing() {
        return com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.valueOf(name());
    }
}
