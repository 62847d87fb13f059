package com.synevik.library;

/**
 * A path an EdgeEffectHelper moves to a point.
 */
public interface fz6 {

    /** Moves the path to (x, y). */
    void m(float x, float y);
}
