/*
 * Formats an int code point as upper-case hexadecimal text.
 */
package com.synevik.library;

import java.util.Locale;

/**
 * Hexadecimal text of code points.
 */
public final class HexFormatter {

    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    private HexFormatter() {
    }

    /**
     * No zero padding: 233 gives "E9" and 10 gives "A"; a negative value gives its eight-digit
     * two's-complement form.
     */
    public static String toHex(int codePoint) {
        return Integer.toHexString(codePoint).toUpperCase(Locale.ENGLISH);
    }
}
