/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.synevik.library;

/** One chart value (Entry): f() its x, c() its y. */
public class vx1 {

    public float x;
    public float y;

    public vx1(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** getY */
    public float c() {
        return y;
    }

    /** getX */
    public float f() {
        return x;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
