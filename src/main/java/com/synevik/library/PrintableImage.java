package com.synevik.library;

/**
 * An image as printer dots, made with a filter.
 */
public class PrintableImage {

    public final int width;
    public final int height;
    public final int[][] dots;

    public PrintableImage(RasterImage image, ImageFilter filter) {
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.dots = filter.apply(image);
    }

    /** The dots packed eight to a byte, row by row, the first dot in the highest bit. */
    public byte[] rasterBytes() {
        int bytesPerRow = (width + 7) / 8;
        byte[] bytes = new byte[bytesPerRow * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (dots[y][x] == 1) {
                    bytes[y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return bytes;
    }
}
