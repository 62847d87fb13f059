/*
 * Turns each pixel into 1 or 0 by comparing its average brightness with a threshold from 0 to 255,
 * which defaults to 127.
 */
package com.synevik.library;

public class ThresholdFilter extends ImageFilter {
    public final int threshold;

    public ThresholdFilter() {
        this.threshold = 127;
    }

    public ThresholdFilter(int threshold) {
        if (threshold < 0 || threshold > 255) {
            throw new IllegalArgumentException("threshold range must be between 0 and 255");
        }
        this.threshold = threshold;
    }

    @Override
    public int filterPixel(int alpha, int red, int green, int blue, int x, int y) {
        // Mostly transparent pixels count as white
        int luminance = alpha > 127 ? (red + green + blue) / 3 : 255;
        // Darker than the threshold yields 1: with threshold 127, RGB (100,100,100) gives 1, while
        // an average of exactly 127 gives 0.
        return luminance < threshold ? 1 : 0;
    }
}
