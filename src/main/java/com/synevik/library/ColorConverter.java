package com.synevik.library;

/**
 * Converts the colors of one image buffer into another.
 */
public interface ColorConverter {

    void convert(ImageBuffer source, ImageBuffer target);
}
