/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.synevik.library;

/** The x axis (XAxis): K label rotation, L position. */
public class uo8 extends or {

    /** XAxisPosition */
    public enum a {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    public a position = a.TOP;
    public float labelRotationAngle;

    /** setLabelRotationAngle */
    public void K(float angle) {
        labelRotationAngle = angle;
    }

    /** setPosition */
    public void L(a position) {
        this.position = position;
    }
}
