package com.synevik.library;

import com.google.zxing.EncodeHintType;

import java.util.EnumMap;
import java.util.Map;

/**
 * ZXing's EncodeHintType under its obfuscated name: hints to the encoder (error correction level,
 * character set, margin, QR version, ...). toZxing turns a map of hints into ZXing's own.
 */
public enum tw1 {
    ERROR_CORRECTION,
    CHARACTER_SET,
    DATA_MATRIX_SHAPE,
    MARGIN,
    PDF417_COMPACT,
    AZTEC_LAYERS,
    QR_VERSION,
    QR_MASK_PATTERN,
    GS1_FORMAT;

    public static Map<EncodeHintType, Object> toZxing(Map<tw1, ?> hints) {
        Map<EncodeHintType, Object> result = new EnumMap<>(EncodeHintType.class);
        if (hints != null) {
            for (Map.Entry<tw1, ?> hint : hints.entrySet()) {
                Object value = hint.getValue();
                if (value instanceof jy1) {
                    value = ((jy1) value).toZxing();
                }
                result.put(EncodeHintType.valueOf(hint.getKey().name()), value);
            }
        }
        return result;
    }
}
