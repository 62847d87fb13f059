package com.synevik.library;

/**
 * Turns an image into the dots a thermal printer prints: each pixel becomes 1 (printed) or 0.
 */
public abstract class ImageFilter {

    /** 1 for a printed dot, 0 for none. */
    public abstract int filterPixel(int alpha, int red, int green, int blue, int x, int y);

    /** The dots of the image, row by row. */
    public int[][] apply(RasterImage image) {
        int[][] dots = new int[image.getHeight()][image.getWidth()];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int argb = image.getRGB(x, y);
                dots[y][x] = filterPixel((argb >>> 24) & 0xff, (argb >> 16) & 0xff, (argb >> 8) & 0xff,
                        argb & 0xff, x, y);
            }
        }
        return dots;
    }
}
