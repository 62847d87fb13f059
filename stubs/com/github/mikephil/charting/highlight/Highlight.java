/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.github.mikephil.charting.highlight;

/** A picked value under its full name; the chart's own is the short-named dx2. */
public interface Highlight {
}
