/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.github.mikephil.charting.data;

/** A chart value under its full name: c() its y value (as the short-named entry's c()). */
public interface Entry {
    float c();
}
