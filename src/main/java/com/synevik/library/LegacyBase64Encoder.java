package com.synevik.library;

import java.util.Base64;

/**
 * The Base64 encoder that Base64Encoder falls back on where sun.misc.BASE64Encoder is missing (as
 * on Android and Java 9+): standard Base64 with padding, by the JDK's own java.util.Base64.
 */
public final class LegacyBase64Encoder {

    private LegacyBase64Encoder() {
    }

    public static String encodeBytes(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
