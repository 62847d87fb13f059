/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.synevik.library;

import com.github.mikephil.charting.data.ChartData;

import java.util.List;

/** The data of a bar chart (BarData). */
public class et extends ChartData<i23> {

    public et(List<i23> dataSets) {
        super(dataSets);
    }
}
