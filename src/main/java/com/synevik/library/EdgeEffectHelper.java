/*
 * applyEdge only calls the path's m with the offset and zero, and isScrolling returns false.
 */
package com.synevik.library;

public class EdgeEffectHelper {
    public void applyEdge(float offset, float velocity, float factor, fz6 path) {
        path.m(offset, 0.0f);
    }

    public boolean isScrolling() {
        return false;
    }
}
