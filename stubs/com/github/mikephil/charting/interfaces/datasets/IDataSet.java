/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** A data set of a chart: its entries, label, colours and whether its values are drawn. */
public interface IDataSet {

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    List<? extends Entry> getEntries();

    String getLabel();

    /** The colour of the value at the given index. */
    int getColor(int index);
}
