/*
 * ESC/POS command byte sequences for reset, alignment, bold, underline, double strike, color,
 * reverse printing and character size. Each array is a complete command whose last byte is its
 * parameter. Every user shares the same arrays, so callers must treat them as read-only.
 */
package com.synevik.library;

/**
 * ESC/POS command bytes for text styles.
 */
public final class EscPosConstants {

    public static final byte LF = 0x0A;
    public static final byte ESC = 0x1B;
    public static final byte GS = 0x1D;

    /**
     * ESC @ returns the printer's modes to their defaults.
     */
    public static final byte[] RESET_PRINTER = {ESC, 0x40};

    /**
     * ESC a n: 0 is left, 1 is center and 2 is right; the setting stays in effect until changed.
     */
    public static final byte[] TEXT_ALIGN_LEFT = {ESC, 0x61, 0x00};
    public static final byte[] TEXT_ALIGN_CENTER = {ESC, 0x61, 0x01};
    public static final byte[] TEXT_ALIGN_RIGHT = {ESC, 0x61, 0x02};

    public static final byte[] TEXT_WEIGHT_NORMAL = {ESC, 0x45, 0x00};
    public static final byte[] TEXT_WEIGHT_BOLD = {ESC, 0x45, 0x01};

    public static final byte[] TEXT_UNDERLINE_OFF = {ESC, 0x2D, 0x00};
    public static final byte[] TEXT_UNDERLINE_ON = {ESC, 0x2D, 0x01};
    /**
     * ESC - n: 1 draws a one-dot underline and 2 a two-dot one.
     */
    public static final byte[] TEXT_UNDERLINE_LARGE = {ESC, 0x2D, 0x02};

    public static final byte[] TEXT_DOUBLE_STRIKE_OFF = {ESC, 0x47, 0x00};
    public static final byte[] TEXT_DOUBLE_STRIKE_ON = {ESC, 0x47, 0x01};

    /**
     * ESC r selects the second print color on printers that have one.
     */
    public static final byte[] TEXT_COLOR_BLACK = {ESC, 0x72, 0x00};
    public static final byte[] TEXT_COLOR_RED = {ESC, 0x72, 0x01};
    /**
     * GS B 1 prints white characters on black.
     */
    public static final byte[] TEXT_COLOR_REVERSE_OFF = {GS, 0x42, 0x00};
    public static final byte[] TEXT_COLOR_REVERSE_ON = {GS, 0x42, 0x01};

    /**
     * GS ! n: the high nibble is the width multiplier minus one and the low nibble the height
     * multiplier minus one, so 0x11 doubles both and 0x22 triples both.
     */
    public static final byte[] TEXT_SIZE_NORMAL = {GS, 0x21, 0x00};
    public static final byte[] TEXT_SIZE_DOUBLE_HEIGHT = {GS, 0x21, 0x01};
    public static final byte[] TEXT_SIZE_DOUBLE_WIDTH = {GS, 0x21, 0x10};
    public static final byte[] TEXT_SIZE_MEDIUM = {GS, 0x21, 0x11};
    public static final byte[] TEXT_SIZE_BIG = {GS, 0x21, 0x22};

    private EscPosConstants() {
    }

    /** How many character cells one character of this size takes across the line. */
    public static int widthFactor(byte[] textSize) {
        // Reads the high nibble of the GS ! parameter: 0x22 from TEXT_SIZE_BIG gives 2 + 1 = 3
        // cells, and 0x01 from TEXT_SIZE_DOUBLE_HEIGHT gives 1. The array needs at least three
        // bytes, and & 0x0f drops the sign bits for parameters of 0x80 and above.
        return ((textSize[2] >> 4) & 0x0f) + 1;
    }
}
