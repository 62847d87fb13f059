package com.synevik.library;

/**
 * Markwon's ImageSize under its obfuscated name: the width and height an image was asked to have in
 * the markup, if any.
 */
public final class f73 {
    public final Float width;
    public final Float height;

    public f73(Float width, Float height) {
        this.width = width;
        this.height = height;
    }
}
