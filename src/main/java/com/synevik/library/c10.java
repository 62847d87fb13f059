package com.synevik.library;

import com.google.zxing.common.BitMatrix;

/**
 * ZXing's BitMatrix under its obfuscated name: a two-dimensional array of bits (true = dark);
 * g(left, top, width, height) = setRegion.
 */
public final class c10 {
    public final BitMatrix matrix;

    public c10(int width, int height) {
        this.matrix = new BitMatrix(width, height);
    }

    public void g(int left, int top, int width, int height) {
        this.matrix.setRegion(left, top, width, height);
    }

    public boolean get(int x, int y) {
        return this.matrix.get(x, y);
    }

    public int getWidth() {
        return this.matrix.getWidth();
    }

    public int getHeight() {
        return this.matrix.getHeight();
    }
}
