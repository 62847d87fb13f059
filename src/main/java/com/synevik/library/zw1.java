package com.synevik.library;

import com.google.zxing.WriterException;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.Map;

/**
 * ZXing's QR Encoder under its obfuscated name: n(contents, level, hints) = encode.
 */
public final class zw1 {

    private zw1() {
    }

    public static fm5 n(String contents, jy1 level, Map<tw1, ?> hints) throws WriterException {
        return new fm5(Encoder.encode(contents, level.toZxing(), tw1.toZxing(hints)));
    }
}
