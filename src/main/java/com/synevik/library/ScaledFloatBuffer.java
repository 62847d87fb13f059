/*
 * Fixed-size float array with a scale, an offset and a write position. reset only rewinds
 * position, leaving data, scale and offsets as they are.
 */
package com.synevik.library;

public abstract class ScaledFloatBuffer<T> {
    public final float[] data;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public int offsetX = 0;
    public int offsetY = 0;
    public int position = 0;

    public ScaledFloatBuffer(int size) {
        this.data = new float[size];
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void reset() {
        this.position = 0;
    }

    public int capacity() {
        return this.data.length;
    }
}
