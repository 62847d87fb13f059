/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.github.mikephil.charting.interfaces.datasets;

/** A data set of a bar chart. */
public interface IBarDataSet extends IDataSet {
}
