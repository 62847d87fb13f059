package com.synevik.library;

/**
 * Ordered (Bayer 4x4) dithering, so photos and logos keep their shades on a one-colour printer.
 */
public class PrintSettings extends ImageFilter {

    private static final int[][] MATRIX = {
            {0, 8, 2, 10},
            {12, 4, 14, 6},
            {3, 11, 1, 9},
            {15, 7, 13, 5}
    };

    @Override
    public int filterPixel(int alpha, int red, int green, int blue, int x, int y) {
        // Mostly transparent pixels count as white.
        int luminance = alpha > 127 ? (red + green + blue) / 3 : 255;
        int threshold = (MATRIX[y % 4][x % 4] * 255 + 127) / 16;
        return luminance < threshold ? 1 : 0;
    }
}
