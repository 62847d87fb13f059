/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.synevik.library;

/** One bar (BarEntry) at x with height y. */
public class ht extends vx1 {

    public ht(float x, float y) {
        super(x, y);
    }
}
