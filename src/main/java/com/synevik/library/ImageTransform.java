package com.synevik.library;

/**
 * Transforms one image frame into another.
 */
public interface ImageTransform {

    void convert(ImageFrame src, ImageFrame dst);
}
